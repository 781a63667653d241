/*
 * Dagger factory that creates ZJLineRemitModel. Construction uses the current values of the
 * repository manager, Gson and Application providers. The stored members injector is then applied
 * to the fresh instance, and get() returns it. Nothing is memoised, so each get() makes a new
 * model. create() simply forwards to the constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJLineRemitModel_Factory implements Factory<ZJLineRemitModel> {
  private final MembersInjector<ZJLineRemitModel> zJLineRemitModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJLineRemitModel_Factory(
      MembersInjector<ZJLineRemitModel> zJLineRemitModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The nulls are checked only if the runtime has assertions enabled; otherwise this constructor
    // accepts null and the failure moves to get().
    assert zJLineRemitModelMembersInjector != null;
    this.zJLineRemitModelMembersInjector = zJLineRemitModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJLineRemitModel get() {
    // The arguments are evaluated left to right: repository manager, Gson, Application. The
    // members injector then runs on the constructed model, after its constructor has finished.
    return MembersInjectors.injectMembers(
        zJLineRemitModelMembersInjector,
        new ZJLineRemitModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJLineRemitModel> create(
      MembersInjector<ZJLineRemitModel> zJLineRemitModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJLineRemitModel_Factory(
        zJLineRemitModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
