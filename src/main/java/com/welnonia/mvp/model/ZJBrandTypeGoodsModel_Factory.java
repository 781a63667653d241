/*
 * Dagger factory for ZJBrandTypeGoodsModel. create and the constructor store a members injector
 * and providers for the repository manager, Gson and Application. Each get call pulls one value
 * from each provider, builds a new model, and runs member injection on it before returning it. The
 * factory itself caches nothing, so repeated get calls produce distinct models unless a wrapping
 * scope reuses one.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJBrandTypeGoodsModel_Factory implements Factory<ZJBrandTypeGoodsModel> {
  private final MembersInjector<ZJBrandTypeGoodsModel> zJBrandTypeGoodsModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJBrandTypeGoodsModel_Factory(
      MembersInjector<ZJBrandTypeGoodsModel> zJBrandTypeGoodsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts take effect only with Java assertions enabled; otherwise a null argument is
    // accepted and fails later, when get calls that provider.
    assert zJBrandTypeGoodsModelMembersInjector != null;
    this.zJBrandTypeGoodsModelMembersInjector = zJBrandTypeGoodsModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJBrandTypeGoodsModel get() {
    // The model is fully constructed before the members injector sees it, and injectMembers
    // returns that same object to the caller.
    return MembersInjectors.injectMembers(
        zJBrandTypeGoodsModelMembersInjector,
        new ZJBrandTypeGoodsModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creator that passes the same four arguments, in the same order, to the constructor.
   */
  public static Factory<ZJBrandTypeGoodsModel> create(
      MembersInjector<ZJBrandTypeGoodsModel> zJBrandTypeGoodsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJBrandTypeGoodsModel_Factory(
        zJBrandTypeGoodsModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
