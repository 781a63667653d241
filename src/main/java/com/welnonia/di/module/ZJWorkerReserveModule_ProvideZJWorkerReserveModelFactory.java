/*
 * Provides the worker-reserve Model to the Dagger graph by fetching a concrete model from the
 * injected provider and passing it through the module's provides method, rejecting null. Instances
 * are built through create. The static proxy invokes the provides method without the null check.
 * Both dependencies stay fixed after construction.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJWorkerReserveContract;
import com.welnonia.mvp.model.ZJWorkerReserveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZJWorkerReserveModule_ProvideZJWorkerReserveModelFactory implements Factory<ZJWorkerReserveContract.Model> {
    private final ZJWorkerReserveModule module;
    private final Provider<ZJWorkerReserveModel> modelProvider;

    public ZJWorkerReserveModule_ProvideZJWorkerReserveModelFactory(ZJWorkerReserveModule module,
                                                                    Provider<ZJWorkerReserveModel> modelProvider) {
        // These checks are skipped unless the JVM enables assertions, so a null argument may only
        // show up later when get is called.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ZJWorkerReserveContract.Model get() {
        // Each call hits the provider again, so sharing depends on its scope; a null return from
        // the module turns into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideZJWorkerReserveModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ZJWorkerReserveContract.Model> create(ZJWorkerReserveModule module,
                                                                Provider<ZJWorkerReserveModel> modelProvider) {
        return new ZJWorkerReserveModule_ProvideZJWorkerReserveModelFactory(module, modelProvider);
    }

    /**
     * Same call as get, but returns whatever the module gives, null included.
     */
    public static ZJWorkerReserveContract.Model proxyProvideZJWorkerReserveModel(ZJWorkerReserveModule instance,
                                                                                 ZJWorkerReserveModel model) {
        return instance.provideZJWorkerReserveModel(model);
    }
}
