/*
 * Dagger factory for WorkerInfoModel. The constructor stores a members injector and three
 * providers. get resolves the providers in argument order: repository manager, then Gson, then
 * Application. It builds a fresh model from them and runs the members injector on it. Nothing is
 * cached here, so repeated get calls each produce a separate model.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkerInfoModel_Factory implements Factory<WorkerInfoModel> {
  private final MembersInjector<WorkerInfoModel> workerInfoModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WorkerInfoModel_Factory(
      MembersInjector<WorkerInfoModel> workerInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Java assert statements are skipped unless assertions are enabled at runtime, so a null
    // argument may pass here and only surface when get calls the provider.
    assert workerInfoModelMembersInjector != null;
    this.workerInfoModelMembersInjector = workerInfoModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkerInfoModel get() {
    // injectMembers runs the injector on the already-constructed model and returns that same
    // instance, so constructor and member injection both complete before the caller sees it.
    return MembersInjectors.injectMembers(
        workerInfoModelMembersInjector,
        new WorkerInfoModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creator that hands its arguments straight to the constructor and returns the result as
   * a Factory.
   */
  public static Factory<WorkerInfoModel> create(
      MembersInjector<WorkerInfoModel> workerInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WorkerInfoModel_Factory(
        workerInfoModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
