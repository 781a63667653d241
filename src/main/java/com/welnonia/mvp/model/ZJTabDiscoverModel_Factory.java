package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that supplies ZJTabDiscoverModel. The constructor keeps a members injector plus
 * providers for a repository manager, a Gson and an Application. get() resolves those three
 * providers, builds a new model from them, and returns it after field injection. create() wraps
 * the constructor so that generated components can obtain the factory through a static call.
 */
public final class ZJTabDiscoverModel_Factory implements Factory<ZJTabDiscoverModel> {
    private final MembersInjector<ZJTabDiscoverModel> zJTabDiscoverModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;


    public ZJTabDiscoverModel_Factory(MembersInjector<ZJTabDiscoverModel> zJTabDiscoverModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The null checks use assert, so they hold only with assertions on. Without them, a null
        // injector or provider is kept and breaks inside get() instead.
        assert zJTabDiscoverModelMembersInjector != null;
        this.zJTabDiscoverModelMembersInjector = zJTabDiscoverModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }


    @Override
    public ZJTabDiscoverModel get() {
        // Each call makes a new model rather than reusing one, and it pulls a fresh value from
        // each provider in constructor order.
        return MembersInjectors.injectMembers(
                zJTabDiscoverModelMembersInjector, new ZJTabDiscoverModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<ZJTabDiscoverModel> create(MembersInjector<ZJTabDiscoverModel> zJTabDiscoverModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ZJTabDiscoverModel_Factory(zJTabDiscoverModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
