/*
 * Builds a new ZJNetSingleEditModel each time get is invoked. The constructor keeps the members
 * injector and three providers. get reads a repository manager, a Gson and an Application from the
 * providers in argument order and constructs the model with them. It then applies the members
 * injector before handing the model back. create offers a static way to build the factory from
 * those same four collaborators.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJNetSingleEditModel_Factory implements Factory<ZJNetSingleEditModel> {
  private final MembersInjector<ZJNetSingleEditModel> zJNetSingleEditModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJNetSingleEditModel_Factory(
      MembersInjector<ZJNetSingleEditModel> zJNetSingleEditModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These assert statements validate arguments only when assertions are on; in a normal run a
    // null provider is stored and fails later inside get.
    assert zJNetSingleEditModelMembersInjector != null;
    this.zJNetSingleEditModelMembersInjector = zJNetSingleEditModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJNetSingleEditModel get() {
    // The model exists before injectMembers runs, so members it injects are set only after the
    // constructor has finished.
    return MembersInjectors.injectMembers(
        zJNetSingleEditModelMembersInjector,
        new ZJNetSingleEditModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJNetSingleEditModel> create(
      MembersInjector<ZJNetSingleEditModel> zJNetSingleEditModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJNetSingleEditModel_Factory(
        zJNetSingleEditModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
