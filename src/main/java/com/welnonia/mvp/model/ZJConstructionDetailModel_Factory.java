/*
 * Dagger factory that builds ZJConstructionDetailModel on demand. It holds one provider for each
 * constructor argument plus a members injector. get() pulls a fresh value from each provider,
 * calls the @Inject constructor, then applies the members injector to the new object. create() is
 * a static route to the same constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJConstructionDetailModel_Factory
        implements Factory<ZJConstructionDetailModel> {
    private final MembersInjector<ZJConstructionDetailModel> zJConstructionDetailModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ZJConstructionDetailModel_Factory(
            MembersInjector<ZJConstructionDetailModel> zJConstructionDetailModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // These asserts run only when the JVM has assertions enabled. Without them, a null
        // argument is stored silently and fails later, with a NullPointerException, when get()
        // calls that provider.
        assert zJConstructionDetailModelMembersInjector != null;
        this.zJConstructionDetailModelMembersInjector = zJConstructionDetailModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ZJConstructionDetailModel get() {
        // Every call builds a new model, because this factory keeps no instance. Arguments are
        // fetched in constructor order (repository manager, Gson, Application), and injectMembers
        // returns that same instance after field injection.
        return MembersInjectors.injectMembers(
        zJConstructionDetailModelMembersInjector, new ZJConstructionDetailModel(
                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Behaves exactly like the constructor, including its null assertions, and returns the factory
     * typed as the Factory interface.
     */
    public static Factory<ZJConstructionDetailModel> create(
            MembersInjector<ZJConstructionDetailModel> zJConstructionDetailModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ZJConstructionDetailModel_Factory(
            zJConstructionDetailModelMembersInjector,
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider);
    }
}
