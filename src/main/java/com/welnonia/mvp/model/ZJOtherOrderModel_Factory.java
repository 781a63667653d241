/*
 * Creates ZJOtherOrderModel objects for dependency injection. The factory stores a members
 * injector and three providers. Each get() builds a new model from current provider values and
 * then injects its members. create() is a static shortcut to the constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJOtherOrderModel_Factory implements Factory<ZJOtherOrderModel> {
  private final MembersInjector<ZJOtherOrderModel> zJOtherOrderModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJOtherOrderModel_Factory(
      MembersInjector<ZJOtherOrderModel> zJOtherOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Enforced only when assertions are on; otherwise a null is stored and fails on the first
    // get().
    assert zJOtherOrderModelMembersInjector != null;
    this.zJOtherOrderModelMembersInjector = zJOtherOrderModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJOtherOrderModel get() {
    // Member injection runs on the newly built object, and that same object is returned, so two
    // calls never share a model.
    return MembersInjectors.injectMembers(
        zJOtherOrderModelMembersInjector,
        new ZJOtherOrderModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Only forwards its arguments; it performs no checks of its own beyond the constructor's.
   */
  public static Factory<ZJOtherOrderModel> create(
      MembersInjector<ZJOtherOrderModel> zJOtherOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJOtherOrderModel_Factory(
        zJOtherOrderModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
