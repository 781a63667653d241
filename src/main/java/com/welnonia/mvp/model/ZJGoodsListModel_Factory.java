/*
 * Dagger factory producing ZJGoodsListModel. The members injector and the three providers are
 * stored at construction. Each get() combines them: it builds the model through its @Inject
 * constructor and then injects its members. create() is a static shortcut for the constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJGoodsListModel_Factory
        implements Factory<ZJGoodsListModel> {
    private final MembersInjector<ZJGoodsListModel> zJGoodsListModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ZJGoodsListModel_Factory(
            MembersInjector<ZJGoodsListModel> zJGoodsListModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Each assert only fires when JVM assertions are enabled; otherwise a null dependency
        // slips through until get() uses it.
        assert zJGoodsListModelMembersInjector != null;
        this.zJGoodsListModelMembersInjector = zJGoodsListModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ZJGoodsListModel get() {
        // Each invocation creates a new ZJGoodsListModel from freshly requested provider values
        // (repository manager, Gson, Application, in that order).
        return MembersInjectors.injectMembers(
        zJGoodsListModelMembersInjector, new ZJGoodsListModel(
                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Builds the factory with exactly the constructor's arguments and checks.
     */
    public static Factory<ZJGoodsListModel> create(
            MembersInjector<ZJGoodsListModel> zJGoodsListModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ZJGoodsListModel_Factory(
            zJGoodsListModelMembersInjector,
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider);
    }
}
