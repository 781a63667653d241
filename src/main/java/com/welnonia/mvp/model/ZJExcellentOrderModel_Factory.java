/*
 * Dagger factory for ZJExcellentOrderModel. The constructor stores a members injector and three
 * providers. Each get() resolves the providers, passes their values to the model's @Inject
 * constructor, and runs member injection on the new object before returning it. The static
 * create() wraps the constructor so callers can hold the result as a plain Factory.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJExcellentOrderModel_Factory
        implements Factory<ZJExcellentOrderModel> {
    private final MembersInjector<ZJExcellentOrderModel> zJExcellentOrderModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ZJExcellentOrderModel_Factory(
            MembersInjector<ZJExcellentOrderModel> zJExcellentOrderModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // The null checks are assert statements, so they only act when assertions are enabled.
        // Otherwise a null provider is accepted here and breaks only once get() dereferences it.
        assert zJExcellentOrderModelMembersInjector != null;
        this.zJExcellentOrderModelMembersInjector = zJExcellentOrderModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ZJExcellentOrderModel get() {
        // A new ZJExcellentOrderModel is created on each call. Provider order matches the
        // constructor's parameters: repository manager, then Gson, then Application.
        return MembersInjectors.injectMembers(
        zJExcellentOrderModelMembersInjector, new ZJExcellentOrderModel(
                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Same arguments and checks as the constructor; the return type is widened to Factory.
     */
    public static Factory<ZJExcellentOrderModel> create(
            MembersInjector<ZJExcellentOrderModel> zJExcellentOrderModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ZJExcellentOrderModel_Factory(
            zJExcellentOrderModelMembersInjector,
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider);
    }
}
