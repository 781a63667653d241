/*
 * Hands the graph the View that the module was built with, and throws a NullPointerException
 * inside get if that view is null. The static proxy returns the same value without the check.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJTabTypeQueryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZJTabTypeQueryModule_ProvideZJTabTypeQueryViewFactory implements Factory<ZJTabTypeQueryContract.View> {
    private final ZJTabTypeQueryModule module;

    public ZJTabTypeQueryModule_ProvideZJTabTypeQueryViewFactory(ZJTabTypeQueryModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ZJTabTypeQueryContract.View get() {
        // A module built with a null view fails here on the first request, not when the module was
        // constructed.
        return Preconditions.checkNotNull(
                module.provideZJTabTypeQueryView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ZJTabTypeQueryContract.View> create(ZJTabTypeQueryModule module) {
        return new ZJTabTypeQueryModule_ProvideZJTabTypeQueryViewFactory(module);
    }

    public static ZJTabTypeQueryContract.View proxyProvideZJTabTypeQueryView(ZJTabTypeQueryModule instance) {
        return instance.provideZJTabTypeQueryView();
    }
}
