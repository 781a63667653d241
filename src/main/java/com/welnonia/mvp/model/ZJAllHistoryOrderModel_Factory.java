/*
 * Dagger factory for ZJAllHistoryOrderModel. create and the constructor store one members injector
 * and three providers. get pulls a repository manager, a Gson and an Application, in that order,
 * and builds a new model from them. It then lets the injector fill any injectable members and
 * returns that same object. No instance is kept, so each get yields a new model.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJAllHistoryOrderModel_Factory implements Factory<ZJAllHistoryOrderModel> {
  private final MembersInjector<ZJAllHistoryOrderModel> zJAllHistoryOrderModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJAllHistoryOrderModel_Factory(
      MembersInjector<ZJAllHistoryOrderModel> zJAllHistoryOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks depend on Java assertions being enabled; with them off, a null provider is
    // stored here and fails only when get dereferences it.
    assert zJAllHistoryOrderModelMembersInjector != null;
    this.zJAllHistoryOrderModelMembersInjector = zJAllHistoryOrderModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJAllHistoryOrderModel get() {
    // The injector runs on the instance after its constructor has finished, so field or method
    // injection sees a fully constructed model.
    return MembersInjectors.injectMembers(
        zJAllHistoryOrderModelMembersInjector,
        new ZJAllHistoryOrderModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creator that simply forwards its four arguments to the constructor.
   */
  public static Factory<ZJAllHistoryOrderModel> create(
      MembersInjector<ZJAllHistoryOrderModel> zJAllHistoryOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJAllHistoryOrderModel_Factory(
        zJAllHistoryOrderModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
