/*
 * Creates a new ZJMinePlantModel on every get call for dependency injection. It draws a repository
 * manager, a Gson and an Application from the stored providers, passes them to the model's
 * constructor, and then applies the members injector to the result. The static create method wires
 * the four collaborators into the factory; the factory keeps no instance between calls.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJMinePlantModel_Factory implements Factory<ZJMinePlantModel> {
  private final MembersInjector<ZJMinePlantModel> zJMinePlantModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJMinePlantModel_Factory(
      MembersInjector<ZJMinePlantModel> zJMinePlantModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assertions guard against null collaborators only when enabled at runtime; without them a
    // null provider is accepted here and fails at the first get.
    assert zJMinePlantModelMembersInjector != null;
    this.zJMinePlantModelMembersInjector = zJMinePlantModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJMinePlantModel get() {
    // The model is fully constructed before injectMembers runs, so any member-injected fields are
    // set after the constructor and are not visible inside it.
    return MembersInjectors.injectMembers(
        zJMinePlantModelMembersInjector,
        new ZJMinePlantModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJMinePlantModel> create(
      MembersInjector<ZJMinePlantModel> zJMinePlantModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJMinePlantModel_Factory(
        zJMinePlantModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
