/*
 * Produces ZJCancleOrderModel instances. It keeps the members injector and three providers. Each
 * get() resolves the repository manager, Gson and Application, passes them to the model's
 * constructor, and runs member injection on the result. create builds the factory from the same
 * four arguments.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJCancleOrderModel_Factory implements Factory<ZJCancleOrderModel> {
  private final MembersInjector<ZJCancleOrderModel> zJCancleOrderModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJCancleOrderModel_Factory(
      MembersInjector<ZJCancleOrderModel> zJCancleOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assert statements are skipped unless assertions are switched on. On a run without them, a
    // null argument is stored silently and the failure moves to get().
    assert zJCancleOrderModelMembersInjector != null;
    this.zJCancleOrderModelMembersInjector = zJCancleOrderModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJCancleOrderModel get() {
    // A new ZJCancleOrderModel is constructed each time, so any sharing of a single instance must
    // come from whatever holds this factory, not from the factory itself.
    return MembersInjectors.injectMembers(
        zJCancleOrderModelMembersInjector,
        new ZJCancleOrderModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJCancleOrderModel> create(
      MembersInjector<ZJCancleOrderModel> zJCancleOrderModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJCancleOrderModel_Factory(
        zJCancleOrderModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
