package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJReplaceOrderModel_Factory implements Factory<ZJReplaceOrderModel> {
    private final MembersInjector<ZJReplaceOrderModel> zJReplaceOrderModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;


    /**
     * Dagger factory for ZJReplaceOrderModel. It stores the injector and the providers for the
     * repository manager, Gson and Application that the model's constructor needs. get() turns
     * them into a new, field-injected model on each request. Any scoping of that instance to an
     * activity has to be applied by whoever holds this factory, because get() itself never reuses
     * an instance.
     */
    public ZJReplaceOrderModel_Factory(MembersInjector<ZJReplaceOrderModel> zJReplaceOrderModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The asserts guard the four arguments only when assertions are switched on. With them
        // off, a null provider is accepted here and surfaces as a NullPointerException inside
        // get().
        assert zJReplaceOrderModelMembersInjector != null;
        this.zJReplaceOrderModelMembersInjector = zJReplaceOrderModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }


    @Override
    public ZJReplaceOrderModel get() {
        // Provider values are fetched fresh on every get(), so a provider that is not scoped can
        // hand each model a different Gson or manager.
        return MembersInjectors.injectMembers(
                zJReplaceOrderModelMembersInjector, new ZJReplaceOrderModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<ZJReplaceOrderModel> create(MembersInjector<ZJReplaceOrderModel> zJReplaceOrderModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ZJReplaceOrderModel_Factory(zJReplaceOrderModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
