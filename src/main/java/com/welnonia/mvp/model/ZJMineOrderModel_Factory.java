/*
 * Builds a ZJMineOrderModel for dependency injection each time get is called. The constructor
 * keeps a members injector and three providers. get pulls a repository manager, a Gson and an
 * Application from those providers and passes them to the model's constructor. It then runs the
 * members injector on the new object and returns it. Nothing is cached, so every call yields a
 * fresh model.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJMineOrderModel_Factory implements Factory<ZJMineOrderModel> {
  private final MembersInjector<ZJMineOrderModel> zJMineOrderModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJMineOrderModel_Factory(
      MembersInjector<ZJMineOrderModel> zJMineOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored and the failure shows up later, inside get.
    assert zJMineOrderModelMembersInjector != null;
    this.zJMineOrderModelMembersInjector = zJMineOrderModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJMineOrderModel get() {
    // Java evaluates the three provider calls left to right before the constructor runs;
    // injectMembers then fills any injected members on the finished object and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        zJMineOrderModelMembersInjector,
        new ZJMineOrderModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJMineOrderModel> create(
      MembersInjector<ZJMineOrderModel> zJMineOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJMineOrderModel_Factory(
        zJMineOrderModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
