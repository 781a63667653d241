/*
 * Dagger factory for ZJGoodsInfoModel. It keeps a members injector plus providers for the
 * repository manager, Gson and Application. Each get() asks each provider for a value, constructs
 * the model and hands it to the members injector. create() offers the same wiring as a static
 * method.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJGoodsInfoModel_Factory
        implements Factory<ZJGoodsInfoModel> {
    private final MembersInjector<ZJGoodsInfoModel> zJGoodsInfoModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ZJGoodsInfoModel_Factory(
            MembersInjector<ZJGoodsInfoModel> zJGoodsInfoModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Assertions guard against null only when enabled at runtime; with them off, a null is
        // stored and first fails inside get().
        assert zJGoodsInfoModelMembersInjector != null;
        this.zJGoodsInfoModelMembersInjector = zJGoodsInfoModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ZJGoodsInfoModel get() {
        // No instance is cached here, so each call yields a distinct model. Values come from the
        // providers in constructor parameter order, and injectMembers returns the object it was
        // given.
        return MembersInjectors.injectMembers(
        zJGoodsInfoModelMembersInjector, new ZJGoodsInfoModel(
                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Static equivalent of the constructor, exposed through the Factory interface.
     */
    public static Factory<ZJGoodsInfoModel> create(
            MembersInjector<ZJGoodsInfoModel> zJGoodsInfoModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ZJGoodsInfoModel_Factory(
            zJGoodsInfoModelMembersInjector,
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider);
    }
}
