/*
 * Creates ZJNetSexEditModel objects for dependency injection, one per get call. It stores a
 * members injector and three providers at construction. get pulls a repository manager, a Gson and
 * an Application from the providers, passes them to the constructor, and then runs the members
 * injector on the result. The static create method returns a new factory wired with the same four
 * collaborators.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJNetSexEditModel_Factory implements Factory<ZJNetSexEditModel> {
  private final MembersInjector<ZJNetSexEditModel> zJNetSexEditModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJNetSexEditModel_Factory(
      MembersInjector<ZJNetSexEditModel> zJNetSexEditModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each assert fires only under enabled assertions; otherwise a null is kept and the error
    // appears when get calls into it.
    assert zJNetSexEditModelMembersInjector != null;
    this.zJNetSexEditModelMembersInjector = zJNetSexEditModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJNetSexEditModel get() {
    // Constructor injection comes first with the three provider values, and member injection
    // follows on the finished object, which is what get returns.
    return MembersInjectors.injectMembers(
        zJNetSexEditModelMembersInjector,
        new ZJNetSexEditModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJNetSexEditModel> create(
      MembersInjector<ZJNetSexEditModel> zJNetSexEditModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJNetSexEditModel_Factory(
        zJNetSexEditModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
