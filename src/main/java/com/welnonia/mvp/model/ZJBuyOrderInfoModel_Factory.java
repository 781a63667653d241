/*
 * Creates ZJBuyOrderInfoModel objects on demand. The constructor keeps a members injector and one
 * provider for each of the model's three constructor parameters. get() asks every provider for a
 * value, builds the model, and hands it to the members injector before returning it. The static
 * create method does nothing beyond calling the constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJBuyOrderInfoModel_Factory  implements Factory<ZJBuyOrderInfoModel> {
  private final MembersInjector<ZJBuyOrderInfoModel> zJBuyOrderInfoModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJBuyOrderInfoModel_Factory(
      MembersInjector<ZJBuyOrderInfoModel> zJBuyOrderInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks depend on assertions being enabled at runtime. With them disabled, a null
    // provider is accepted and only fails with a NullPointerException when get() dereferences it.
    assert zJBuyOrderInfoModelMembersInjector != null;
    this.zJBuyOrderInfoModelMembersInjector = zJBuyOrderInfoModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJBuyOrderInfoModel get() {
    // Each call constructs a new model, since the factory keeps no instance; the providers are
    // queried in argument order.
    return MembersInjectors.injectMembers(
        zJBuyOrderInfoModelMembersInjector,
        new ZJBuyOrderInfoModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJBuyOrderInfoModel> create(
      MembersInjector<ZJBuyOrderInfoModel> zJBuyOrderInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJBuyOrderInfoModel_Factory(
        zJBuyOrderInfoModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
