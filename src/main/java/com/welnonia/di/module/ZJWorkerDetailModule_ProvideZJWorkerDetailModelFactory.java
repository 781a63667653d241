/*
 * Supplies the worker-detail Model to the Dagger graph by asking the injected provider for a
 * concrete model and routing it through the module's provides method, refusing a null result.
 * Instances come from create. The static proxy calls the provides method directly and performs no
 * null check.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJWorkerDetailContract;
import com.welnonia.mvp.model.ZJWorkerDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZJWorkerDetailModule_ProvideZJWorkerDetailModelFactory implements Factory<ZJWorkerDetailContract.Model> {
    private final ZJWorkerDetailModule module;
    private final Provider<ZJWorkerDetailModel> modelProvider;

    public ZJWorkerDetailModule_ProvideZJWorkerDetailModelFactory(ZJWorkerDetailModule module,
                                                                  Provider<ZJWorkerDetailModel> modelProvider) {
        // Assertions are off unless enabled on the JVM, so a null argument passes here unnoticed
        // and only surfaces when get runs.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ZJWorkerDetailContract.Model get() {
        // The provider is consulted on every call, so whether instances are shared depends on its
        // scope; a null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideZJWorkerDetailModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ZJWorkerDetailContract.Model> create(ZJWorkerDetailModule module,
                                                               Provider<ZJWorkerDetailModel> modelProvider) {
        return new ZJWorkerDetailModule_ProvideZJWorkerDetailModelFactory(module, modelProvider);
    }

    /**
     * Same path as get, minus the null check.
     */
    public static ZJWorkerDetailContract.Model proxyProvideZJWorkerDetailModel(ZJWorkerDetailModule instance,
                                                                               ZJWorkerDetailModel model) {
        return instance.provideZJWorkerDetailModel(model);
    }
}
