/*
 * Creates ZJRegistInfoModel instances for Dagger. The constructor keeps a members injector and
 * three providers. Each get() asks those providers for a repository manager, a Gson and an
 * Application, builds a new model from them, and runs field injection on it before returning it.
 * create() is the static entry point that wires the same four arguments.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJRegistInfoModel_Factory implements Factory<ZJRegistInfoModel> {
  private final MembersInjector<ZJRegistInfoModel> zJRegistInfoModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;


  public ZJRegistInfoModel_Factory(MembersInjector<ZJRegistInfoModel> zJRegistInfoModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // These null checks are assert statements, so they run only when the JVM has assertions
    // enabled. Otherwise a null argument is stored silently and only fails later, when get()
    // dereferences it.
    assert zJRegistInfoModelMembersInjector != null;
    this.zJRegistInfoModelMembersInjector = zJRegistInfoModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
      assert gsonProvider != null;
      this.gsonProvider = gsonProvider;
      assert applicationProvider != null;
      this.applicationProvider = applicationProvider;
  }


  @Override
  public ZJRegistInfoModel get() {
    // Every call builds a separate model. The providers are queried in argument order: repository
    // manager, then Gson, then Application. injectMembers hands back the same instance it was
    // given once its injected fields are filled.
    return MembersInjectors.injectMembers(
        zJRegistInfoModelMembersInjector, new ZJRegistInfoModel(repositoryManagerProvider.get(),gsonProvider.get(),applicationProvider.get()));
  }

  public static Factory<ZJRegistInfoModel> create(MembersInjector<ZJRegistInfoModel> zJRegistInfoModelMembersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ZJRegistInfoModel_Factory(zJRegistInfoModelMembersInjector, repositoryManagerProvider,gsonProvider,applicationProvider);
  }
}
