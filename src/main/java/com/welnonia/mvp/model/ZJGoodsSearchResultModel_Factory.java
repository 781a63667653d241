/*
 * Dagger factory for ZJGoodsSearchResultModel. Its constructor stores a members injector and three
 * providers. Each get() reads the providers again, passes their values to the model's constructor,
 * and runs the members injector on the result. This returns a separate instance per call, because
 * the factory keeps no instance of its own. The static create() method is just another way to
 * reach the constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJGoodsSearchResultModel_Factory implements Factory<ZJGoodsSearchResultModel> {
  private final MembersInjector<ZJGoodsSearchResultModel>
      zJGoodsSearchResultModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJGoodsSearchResultModel_Factory(
      MembersInjector<ZJGoodsSearchResultModel> zJGoodsSearchResultModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // An assert does nothing unless assertions are turned on, so a null injector or provider is
    // not rejected here. It would only surface when get() dereferences it.
    assert zJGoodsSearchResultModelMembersInjector != null;
    this.zJGoodsSearchResultModelMembersInjector = zJGoodsSearchResultModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJGoodsSearchResultModel get() {
    // The model is constructed first, with the providers queried left to right. injectMembers then
    // fills any injectable members of that same instance and returns it.
    return MembersInjectors.injectMembers(
        zJGoodsSearchResultModelMembersInjector,
        new ZJGoodsSearchResultModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJGoodsSearchResultModel> create(
      MembersInjector<ZJGoodsSearchResultModel> zJGoodsSearchResultModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJGoodsSearchResultModel_Factory(
        zJGoodsSearchResultModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
