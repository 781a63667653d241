/*
 * Produces a fresh ZJNetMultiEditModel on every get. The factory holds a members injector plus
 * providers for the repository manager, Gson and Application. get resolves the three providers,
 * calls the model's constructor with them, and then applies the members injector to the instance
 * before returning it. create is a static shortcut that builds the factory from the same four
 * arguments.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJNetMultiEditModel_Factory implements Factory<ZJNetMultiEditModel> {
  private final MembersInjector<ZJNetMultiEditModel> zJNetMultiEditModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJNetMultiEditModel_Factory(
      MembersInjector<ZJNetMultiEditModel> zJNetMultiEditModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The null checks are Java assertions, active only with assertions enabled; in normal runs a
    // missing provider is not rejected here.
    assert zJNetMultiEditModelMembersInjector != null;
    this.zJNetMultiEditModelMembersInjector = zJNetMultiEditModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJNetMultiEditModel get() {
    // injectMembers returns the same model it was given, after any field or method injection, so
    // the caller receives a fully injected instance.
    return MembersInjectors.injectMembers(
        zJNetMultiEditModelMembersInjector,
        new ZJNetMultiEditModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJNetMultiEditModel> create(
      MembersInjector<ZJNetMultiEditModel> zJNetMultiEditModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJNetMultiEditModel_Factory(
        zJNetMultiEditModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
