/*
 * Supplies ZJWorkerReserveModel instances to Dagger: get pulls a repository manager, Gson and
 * Application from the stored providers, passes them to the model's constructor, then applies the
 * members injector to the new object and returns it. create wraps the constructor with identical
 * arguments.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJWorkerReserveModel_Factory implements Factory<ZJWorkerReserveModel> {
  private final MembersInjector<ZJWorkerReserveModel>
      zJWorkerReserveModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJWorkerReserveModel_Factory(
      MembersInjector<ZJWorkerReserveModel> zJWorkerReserveModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Null checks here depend on assertions being enabled at runtime; with them off, a null
    // provider is stored and only fails when get dereferences it.
    assert zJWorkerReserveModelMembersInjector != null;
    this.zJWorkerReserveModelMembersInjector = zJWorkerReserveModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJWorkerReserveModel get() {
    // No instance is kept between calls; each get yields a new model and asks every provider
    // again.
    return MembersInjectors.injectMembers(
        zJWorkerReserveModelMembersInjector,
        new ZJWorkerReserveModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface, so callers see only get.
   */
  public static Factory<ZJWorkerReserveModel> create(
      MembersInjector<ZJWorkerReserveModel> zJWorkerReserveModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJWorkerReserveModel_Factory(
        zJWorkerReserveModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
