/*
 * Builds ZJSplashModel instances. Each get() takes the current values from the repository-manager,
 * Gson and Application providers, constructs the model and runs the members injector on it.
 * create() is a static shortcut to the constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJSplashModel_Factory implements Factory<ZJSplashModel> {
    private final MembersInjector<ZJSplashModel> zJSplashModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;


    public ZJSplashModel_Factory(MembersInjector<ZJSplashModel> zJSplashModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Asserts are skipped unless the JVM runs with assertions enabled. Nulls are therefore
        // only caught here in that mode, and otherwise show up when get() calls a provider.
        assert zJSplashModelMembersInjector != null;
        this.zJSplashModelMembersInjector = zJSplashModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }


    @Override
    public ZJSplashModel get() {
        // Each get() yields a distinct model. The providers are called in the order the model's
        // constructor declares its parameters.
        return MembersInjectors.injectMembers(
                zJSplashModelMembersInjector, new ZJSplashModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<ZJSplashModel> create(MembersInjector<ZJSplashModel> zJSplashModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ZJSplashModel_Factory(zJSplashModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
