/*
 * Produces ZJSearchModel objects for Dagger. The constructor records a members injector and
 * providers for the model's three constructor dependencies. Each get() resolves those providers,
 * constructs a new model and applies field injection to it. create() offers the same construction
 * through a static method.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJSearchModel_Factory implements Factory<ZJSearchModel> {
    private final MembersInjector<ZJSearchModel> zJSearchModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;


    public ZJSearchModel_Factory(MembersInjector<ZJSearchModel> zJSearchModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Each assert only executes under enabled assertions. In a normal run a null argument
        // passes through and the failure moves to the first get().
        assert zJSearchModelMembersInjector != null;
        this.zJSearchModelMembersInjector = zJSearchModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }


    @Override
    public ZJSearchModel get() {
        // The three provider calls run in constructor-parameter order, and a new model is created
        // every time. No instance is cached here.
        return MembersInjectors.injectMembers(
                zJSearchModelMembersInjector, new ZJSearchModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<ZJSearchModel> create(MembersInjector<ZJSearchModel> zJSearchModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ZJSearchModel_Factory(zJSearchModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
