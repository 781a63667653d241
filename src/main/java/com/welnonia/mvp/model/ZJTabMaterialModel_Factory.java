/*
 * Dagger factory that builds ZJTabMaterialModel instances. create wraps the members injector and
 * three providers. Each get call pulls a repository manager, a Gson and an Application from those
 * providers and passes them to the model constructor in that order. It then runs the members
 * injector on the new object. No instance is cached here, so every get returns a new model.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJTabMaterialModel_Factory implements Factory<ZJTabMaterialModel> {
  private final MembersInjector<ZJTabMaterialModel> zJTabMaterialModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJTabMaterialModel_Factory(
      MembersInjector<ZJTabMaterialModel> zJTabMaterialModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks only run when the JVM has assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside get.
    assert zJTabMaterialModelMembersInjector != null;
    this.zJTabMaterialModelMembersInjector = zJTabMaterialModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJTabMaterialModel get() {
    return MembersInjectors.injectMembers(
        zJTabMaterialModelMembersInjector,
        new ZJTabMaterialModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static entry point that just forwards to the constructor; it adds no checks beyond the
   * constructor's assertions.
   */
  public static Factory<ZJTabMaterialModel> create(
      MembersInjector<ZJTabMaterialModel> zJTabMaterialModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJTabMaterialModel_Factory(
        zJTabMaterialModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
