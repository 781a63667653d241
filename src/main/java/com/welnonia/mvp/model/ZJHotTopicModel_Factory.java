/*
 * Dagger factory that supplies ZJHotTopicModel. The three providers give the constructor its
 * repository manager, Gson and Application. The members injector then completes the new object
 * before get() returns it. No instance is cached here, so two calls to get() yield two models.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJHotTopicModel_Factory implements Factory<ZJHotTopicModel> {
  private final MembersInjector<ZJHotTopicModel> zJHotTopicModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJHotTopicModel_Factory(
      MembersInjector<ZJHotTopicModel> zJHotTopicModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks run only when assertions are enabled at runtime. Without them, a null argument
    // is kept and surfaces as an exception at the next get() call.
    assert zJHotTopicModelMembersInjector != null;
    this.zJHotTopicModelMembersInjector = zJHotTopicModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJHotTopicModel get() {
    // The providers are called in argument order (repository manager, Gson, Application). The
    // constructor runs before injectMembers, so members injected afterwards cannot be read from
    // the constructor.
    return MembersInjectors.injectMembers(
        zJHotTopicModelMembersInjector,
        new ZJHotTopicModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static entry point that forwards all four arguments to the constructor in the same order.
   */
  public static Factory<ZJHotTopicModel> create(
      MembersInjector<ZJHotTopicModel> zJHotTopicModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJHotTopicModel_Factory(
        zJHotTopicModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
