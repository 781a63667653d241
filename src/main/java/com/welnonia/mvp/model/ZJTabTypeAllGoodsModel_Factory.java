/*
 * Dagger factory that creates ZJTabTypeAllGoodsModel. It keeps a members injector and providers
 * for the repository manager, Gson and Application. get asks each provider for one value and
 * passes them to the model constructor in that order. It returns the object after
 * MembersInjectors.injectMembers has applied the injector to it. The static create method builds
 * the factory from the same four arguments.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJTabTypeAllGoodsModel_Factory implements Factory<ZJTabTypeAllGoodsModel> {
  private final MembersInjector<ZJTabTypeAllGoodsModel> zJTabTypeAllGoodsModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJTabTypeAllGoodsModel_Factory(
      MembersInjector<ZJTabTypeAllGoodsModel> zJTabTypeAllGoodsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts only take effect when the runtime enables assertions; with them off, a null
    // argument is stored and the failure moves to get.
    assert zJTabTypeAllGoodsModelMembersInjector != null;
    this.zJTabTypeAllGoodsModelMembersInjector = zJTabTypeAllGoodsModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new model is built per call; the factory keeps no reference to it.
   */
  @Override
  public ZJTabTypeAllGoodsModel get() {
    return MembersInjectors.injectMembers(
        zJTabTypeAllGoodsModelMembersInjector,
        new ZJTabTypeAllGoodsModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJTabTypeAllGoodsModel> create(
      MembersInjector<ZJTabTypeAllGoodsModel> zJTabTypeAllGoodsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJTabTypeAllGoodsModel_Factory(
        zJTabTypeAllGoodsModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
