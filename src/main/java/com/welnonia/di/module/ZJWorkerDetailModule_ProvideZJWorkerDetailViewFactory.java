/*
 * Returns the View stored in the module, raising a NullPointerException from get when that view is
 * null. The static proxy hands back the value unchecked.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJWorkerDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZJWorkerDetailModule_ProvideZJWorkerDetailViewFactory implements Factory<ZJWorkerDetailContract.View> {
    private final ZJWorkerDetailModule module;

    public ZJWorkerDetailModule_ProvideZJWorkerDetailViewFactory(ZJWorkerDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ZJWorkerDetailContract.View get() {
        // A module constructed with a null view only fails here, on the first request for the
        // view.
        return Preconditions.checkNotNull(
                module.provideZJWorkerDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ZJWorkerDetailContract.View> create(ZJWorkerDetailModule module) {
        return new ZJWorkerDetailModule_ProvideZJWorkerDetailViewFactory(module);
    }

    public static ZJWorkerDetailContract.View proxyProvideZJWorkerDetailView(ZJWorkerDetailModule instance) {
        return instance.provideZJWorkerDetailView();
    }
}
