/*
 * Supplies the contract's Model to the Dagger graph by taking a concrete model from the injected
 * provider and passing it through the module's provides method. A null result is rejected.
 * Instances are built through create. The static proxy calls the same provides method directly and
 * skips the null check. The module and provider are held for the factory's whole life.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJTabTypeQueryContract;
import com.welnonia.mvp.model.ZJTabTypeQueryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZJTabTypeQueryModule_ProvideZJTabTypeQueryModelFactory implements Factory<ZJTabTypeQueryContract.Model> {
    private final ZJTabTypeQueryModule module;
    private final Provider<ZJTabTypeQueryModel> modelProvider;

    public ZJTabTypeQueryModule_ProvideZJTabTypeQueryModelFactory(ZJTabTypeQueryModule module,
                                                                  Provider<ZJTabTypeQueryModel> modelProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null argument is
        // stored silently and fails later inside get.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ZJTabTypeQueryContract.Model get() {
        // Each call goes back to the provider, so whether the model is shared depends on that
        // provider's scoping; a null from the module makes checkNotNull throw a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideZJTabTypeQueryModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ZJTabTypeQueryContract.Model> create(ZJTabTypeQueryModule module,
                                                               Provider<ZJTabTypeQueryModel> modelProvider) {
        return new ZJTabTypeQueryModule_ProvideZJTabTypeQueryModelFactory(module, modelProvider);
    }

    /**
     * Gives the same result as get but applies no null check to the returned value.
     */
    public static ZJTabTypeQueryContract.Model proxyProvideZJTabTypeQueryModel(ZJTabTypeQueryModule instance,
                                                                               ZJTabTypeQueryModel model) {
        return instance.provideZJTabTypeQueryModel(model);
    }
}
