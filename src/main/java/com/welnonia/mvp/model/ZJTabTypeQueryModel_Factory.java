/*
 * Dagger factory for ZJTabTypeQueryModel. It stores a members injector and three providers. Each
 * get builds a new model from one repository manager, one Gson and one Application taken from
 * those providers, then runs the members injector over it before returning it. create is a static
 * wrapper around the constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJTabTypeQueryModel_Factory implements Factory<ZJTabTypeQueryModel> {
  private final MembersInjector<ZJTabTypeQueryModel> zJTabTypeQueryModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJTabTypeQueryModel_Factory(
      MembersInjector<ZJTabTypeQueryModel> zJTabTypeQueryModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks are asserts, so they run only when assertions are enabled; otherwise a
    // null provider fails later inside get.
    assert zJTabTypeQueryModelMembersInjector != null;
    this.zJTabTypeQueryModelMembersInjector = zJTabTypeQueryModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJTabTypeQueryModel get() {
    // injectMembers is applied after construction, so anything the members injector sets is
    // present only once the constructor has finished.
    return MembersInjectors.injectMembers(
        zJTabTypeQueryModelMembersInjector,
        new ZJTabTypeQueryModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJTabTypeQueryModel> create(
      MembersInjector<ZJTabTypeQueryModel> zJTabTypeQueryModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJTabTypeQueryModel_Factory(
        zJTabTypeQueryModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
