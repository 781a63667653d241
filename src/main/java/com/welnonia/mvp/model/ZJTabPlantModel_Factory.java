/*
 * Dagger factory producing ZJTabPlantModel. Each get call reads the repository manager, Gson and
 * Application providers in constructor order and constructs the model. It then hands the model to
 * the stored members injector through MembersInjectors.injectMembers, and get returns that call's
 * result. create is a static shortcut to the constructor with the same four arguments.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJTabPlantModel_Factory implements Factory<ZJTabPlantModel> {
  private final MembersInjector<ZJTabPlantModel> zJTabPlantModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJTabPlantModel_Factory(
      MembersInjector<ZJTabPlantModel> zJTabPlantModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Checked only with assertions enabled; no other null validation is done, so a missing
    // provider otherwise shows up when get calls it.
    assert zJTabPlantModelMembersInjector != null;
    this.zJTabPlantModelMembersInjector = zJTabPlantModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new ZJTabPlantModel every time; no instance is kept by the factory.
   */
  @Override
  public ZJTabPlantModel get() {
    return MembersInjectors.injectMembers(
        zJTabPlantModelMembersInjector,
        new ZJTabPlantModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJTabPlantModel> create(
      MembersInjector<ZJTabPlantModel> zJTabPlantModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJTabPlantModel_Factory(
        zJTabPlantModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
