/*
 * Dagger factory for ZJGoodsResultModel. The constructor stores a members injector and providers
 * for the three constructor arguments. get() builds a new model from the provider values and then
 * runs member injection on it. create() exposes the same construction statically.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJGoodsResultModel_Factory
        implements Factory<ZJGoodsResultModel> {
    private final MembersInjector<ZJGoodsResultModel> zJGoodsResultModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ZJGoodsResultModel_Factory(
            MembersInjector<ZJGoodsResultModel> zJGoodsResultModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Assertion-based checks: with assertions disabled, a null argument is not rejected here
        // and instead fails when get() calls into it.
        assert zJGoodsResultModelMembersInjector != null;
        this.zJGoodsResultModelMembersInjector = zJGoodsResultModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ZJGoodsResultModel get() {
        // No caching happens in this factory, so repeated calls return different models. The
        // providers are queried in constructor order, and the injected instance is what gets
        // returned.
        return MembersInjectors.injectMembers(
        zJGoodsResultModelMembersInjector, new ZJGoodsResultModel(
                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Static entry point with the same parameters as the constructor.
     */
    public static Factory<ZJGoodsResultModel> create(
            MembersInjector<ZJGoodsResultModel> zJGoodsResultModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ZJGoodsResultModel_Factory(
            zJGoodsResultModelMembersInjector,
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider);
    }
}
