/*
 * Dagger factory for ZJLoginModel. For every get(), it queries the three providers, constructs the
 * model with those values, and applies the members injector to it. It keeps no reference to the
 * models it builds, so any scoping has to come from the component that uses the factory. create()
 * is a thin static wrapper over the constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJLoginModel_Factory implements Factory<ZJLoginModel> {
  private final MembersInjector<ZJLoginModel> zJLoginModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJLoginModel_Factory(
      MembersInjector<ZJLoginModel> zJLoginModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // With assertions disabled these lines do nothing, and a null dependency is discovered only
    // when get() is called.
    assert zJLoginModelMembersInjector != null;
    this.zJLoginModelMembersInjector = zJLoginModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJLoginModel get() {
    // The constructor runs first, with the repository manager, then Gson, then Application
    // retrieved in that order. injectMembers returns the same object after injecting its members.
    return MembersInjectors.injectMembers(
        zJLoginModelMembersInjector,
        new ZJLoginModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJLoginModel> create(
      MembersInjector<ZJLoginModel> zJLoginModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJLoginModel_Factory(
        zJLoginModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
