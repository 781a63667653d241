/*
 * Supplies ZJNearbyPlantModel instances for dependency injection. The constructor stores one
 * members injector and three providers. get asks each provider for its value, constructs the model
 * with them, and passes the model through the members injector before returning it. Because a new
 * model is built on each call, any scoping to one instance per activity has to come from whoever
 * wraps this factory.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJNearbyPlantModel_Factory implements Factory<ZJNearbyPlantModel> {
  private final MembersInjector<ZJNearbyPlantModel> zJNearbyPlantModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJNearbyPlantModel_Factory(
      MembersInjector<ZJNearbyPlantModel> zJNearbyPlantModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks depend on the JVM assertion flag; when it is off, a null collaborator is stored
    // silently and only breaks once get dereferences it.
    assert zJNearbyPlantModelMembersInjector != null;
    this.zJNearbyPlantModelMembersInjector = zJNearbyPlantModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJNearbyPlantModel get() {
    // Providers are queried in argument order: repository manager, then Gson, then Application,
    // and the members injector runs last on the new object.
    return MembersInjectors.injectMembers(
        zJNearbyPlantModelMembersInjector,
        new ZJNearbyPlantModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJNearbyPlantModel> create(
      MembersInjector<ZJNearbyPlantModel> zJNearbyPlantModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJNearbyPlantModel_Factory(
        zJNearbyPlantModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
