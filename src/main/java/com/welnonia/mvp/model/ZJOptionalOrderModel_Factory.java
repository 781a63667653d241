/*
 * Creates ZJOptionalOrderModel objects for dependency injection. It holds one members injector and
 * three providers, and reads all three providers again on every get(). The new model is built
 * through its injecting constructor and then passed to the members injector before it is returned.
 * The static create method is the usual way to obtain an instance.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJOptionalOrderModel_Factory implements Factory<ZJOptionalOrderModel> {
  private final MembersInjector<ZJOptionalOrderModel> zJOptionalOrderModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJOptionalOrderModel_Factory(
      MembersInjector<ZJOptionalOrderModel> zJOptionalOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks take effect only when assertions are enabled. On other runtimes a null provider
    // is kept and fails later, inside get().
    assert zJOptionalOrderModelMembersInjector != null;
    this.zJOptionalOrderModelMembersInjector = zJOptionalOrderModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJOptionalOrderModel get() {
    // The repository manager, Gson and Application are read from their providers in that order.
    // The object returned is the one the members injector just processed.
    return MembersInjectors.injectMembers(
        zJOptionalOrderModelMembersInjector,
        new ZJOptionalOrderModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Wraps the constructor without adding any logic.
   */
  public static Factory<ZJOptionalOrderModel> create(
      MembersInjector<ZJOptionalOrderModel> zJOptionalOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJOptionalOrderModel_Factory(
        zJOptionalOrderModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
