/*
 * Builds ZJWorkerDetailModel instances for Dagger: the constructor keeps a members injector and
 * three providers, and each get call draws a repository manager, Gson and Application from those
 * providers, constructs the model with them, then runs the members injector on it before
 * returning. The static create method is a shorthand for the constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJWorkerDetailModel_Factory implements Factory<ZJWorkerDetailModel> {
  private final MembersInjector<ZJWorkerDetailModel>
      zJWorkerDetailModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJWorkerDetailModel_Factory(
      MembersInjector<ZJWorkerDetailModel> zJWorkerDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise a null argument
    // is stored and fails later inside get.
    assert zJWorkerDetailModelMembersInjector != null;
    this.zJWorkerDetailModelMembersInjector = zJWorkerDetailModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJWorkerDetailModel get() {
    // This factory caches nothing: each call creates a new model, and every provider is asked
    // again each time.
    return MembersInjectors.injectMembers(
        zJWorkerDetailModelMembersInjector,
        new ZJWorkerDetailModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJWorkerDetailModel> create(
          MembersInjector<ZJWorkerDetailModel> zJWorkerDetailModelMembersInjector,
          Provider<IRepositoryManager> repositoryManagerProvider,
          Provider<Gson> gsonProvider,
          Provider<Application> applicationProvider) {
    return new ZJWorkerDetailModel_Factory(
        zJWorkerDetailModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
