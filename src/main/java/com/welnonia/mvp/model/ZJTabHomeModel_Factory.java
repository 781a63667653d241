package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies ZJTabHomeModel instances to Dagger. It holds a members injector and providers for the
 * model's three constructor arguments. On each get() it resolves the providers, constructs the
 * model and completes field injection. create() returns a factory built from the same four inputs.
 */
public final class ZJTabHomeModel_Factory implements Factory<ZJTabHomeModel> {
    private final MembersInjector<ZJTabHomeModel> zJTabHomeModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;


    public ZJTabHomeModel_Factory(MembersInjector<ZJTabHomeModel> zJTabHomeModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These asserts are evaluated only with assertions enabled. In a normal run a null
        // argument is accepted and causes a NullPointerException once get() uses it.
        assert zJTabHomeModelMembersInjector != null;
        this.zJTabHomeModelMembersInjector = zJTabHomeModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }


    @Override
    public ZJTabHomeModel get() {
        // The repository manager, Gson and Application providers are read in that order, and every
        // get() returns a newly built model.
        return MembersInjectors.injectMembers(
                zJTabHomeModelMembersInjector, new ZJTabHomeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<ZJTabHomeModel> create(MembersInjector<ZJTabHomeModel> zJTabHomeModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ZJTabHomeModel_Factory(zJTabHomeModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
