/*
 * Returns the View held by the module and throws a NullPointerException from get if that view is
 * null. The static proxy returns the value without checking it.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJWorkerReserveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZJWorkerReserveModule_ProvideZJWorkerReserveViewFactory implements Factory<ZJWorkerReserveContract.View> {
    private final ZJWorkerReserveModule module;

    public ZJWorkerReserveModule_ProvideZJWorkerReserveViewFactory(ZJWorkerReserveModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ZJWorkerReserveContract.View get() {
        // A null view given to the module is caught here on the first request, not at module
        // construction.
        return Preconditions.checkNotNull(
                module.provideZJWorkerReserveView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ZJWorkerReserveContract.View> create(ZJWorkerReserveModule module) {
        return new ZJWorkerReserveModule_ProvideZJWorkerReserveViewFactory(module);
    }

    public static ZJWorkerReserveContract.View proxyProvideZJWorkerReserveView(ZJWorkerReserveModule instance) {
        return instance.provideZJWorkerReserveView();
    }
}
