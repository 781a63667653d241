/*
 * Builds ZJOptionalOrderDetailModel objects for a Dagger component. The constructor keeps a
 * members injector and three providers. Each get() call asks those providers for a repository
 * manager, a Gson and an Application, passes them to the model's constructor, and then runs member
 * injection on the new object. The factory holds no per-call state, so every get() produces a
 * separate model.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJOptionalOrderDetailModel_Factory implements Factory<ZJOptionalOrderDetailModel> {
  private final MembersInjector<ZJOptionalOrderDetailModel> zJOptionalOrderDetailModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJOptionalOrderDetailModel_Factory(
      MembersInjector<ZJOptionalOrderDetailModel> zJOptionalOrderDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Java assertions run only when the runtime has them enabled. Otherwise a null argument is
    // stored as is, and it shows up as a NullPointerException on the first get().
    assert zJOptionalOrderDetailModelMembersInjector != null;
    this.zJOptionalOrderDetailModelMembersInjector = zJOptionalOrderDetailModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJOptionalOrderDetailModel get() {
    // Constructor injection comes first. The members injector then fills any injectable fields or
    // methods on that instance, and injectMembers hands the same object back.
    return MembersInjectors.injectMembers(
        zJOptionalOrderDetailModelMembersInjector,
        new ZJOptionalOrderDetailModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Forwards its four arguments to the constructor, so the same null assertions apply.
   */
  public static Factory<ZJOptionalOrderDetailModel> create(
      MembersInjector<ZJOptionalOrderDetailModel> zJOptionalOrderDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJOptionalOrderDetailModel_Factory(
        zJOptionalOrderDetailModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
