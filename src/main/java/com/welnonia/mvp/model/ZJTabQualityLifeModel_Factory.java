/*
 * Dagger factory for ZJTabQualityLifeModel, holding one members injector and three providers. get
 * pulls an IRepositoryManager, a Gson and an Application and calls the model's injectable
 * constructor with them. It then applies the members injector to the new instance and returns it.
 * create only forwards its four arguments to the constructor. Nothing is cached, so two get calls
 * give two distinct models.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJTabQualityLifeModel_Factory implements Factory<ZJTabQualityLifeModel> {
  private final MembersInjector<ZJTabQualityLifeModel> zJTabQualityLifeModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJTabQualityLifeModel_Factory(
      MembersInjector<ZJTabQualityLifeModel> zJTabQualityLifeModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The asserts reject a null injector or provider only when assertions are switched on;
    // otherwise the null is kept and fails when get dereferences it.
    assert zJTabQualityLifeModelMembersInjector != null;
    this.zJTabQualityLifeModelMembersInjector = zJTabQualityLifeModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJTabQualityLifeModel get() {
    // Provider arguments are evaluated left to right, matching the model constructor's parameter
    // order.
    return MembersInjectors.injectMembers(
        zJTabQualityLifeModelMembersInjector,
        new ZJTabQualityLifeModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJTabQualityLifeModel> create(
      MembersInjector<ZJTabQualityLifeModel> zJTabQualityLifeModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJTabQualityLifeModel_Factory(
        zJTabQualityLifeModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
