/*
 * Dagger factory for ZJAllWorkerModel. The four constructor arguments are kept as final fields.
 * get reads the repository manager, Gson and Application providers, constructs a new model, and
 * hands it to the members injector, which returns the same instance. Because get builds a model
 * every time, sharing one model needs a scope outside this factory.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJAllWorkerModel_Factory implements Factory<ZJAllWorkerModel> {
  private final MembersInjector<ZJAllWorkerModel> zJAllWorkerModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJAllWorkerModel_Factory(
      MembersInjector<ZJAllWorkerModel> zJAllWorkerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // assert only runs when assertions are enabled, so in a normal run a null argument is stored
    // and surfaces later as a failure inside get.
    assert zJAllWorkerModelMembersInjector != null;
    this.zJAllWorkerModelMembersInjector = zJAllWorkerModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJAllWorkerModel get() {
    // Constructor arguments are resolved left to right, one provider call each, before member
    // injection is applied to the result.
    return MembersInjectors.injectMembers(
        zJAllWorkerModelMembersInjector,
        new ZJAllWorkerModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creator that returns a new factory built from the four given arguments.
   */
  public static Factory<ZJAllWorkerModel> create(
      MembersInjector<ZJAllWorkerModel> zJAllWorkerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJAllWorkerModel_Factory(
        zJAllWorkerModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
