/*
 * Creates ZJConstructionDetail2Model instances for dependency injection. The constructor records a
 * members injector and providers for the repository manager, Gson and Application. get() draws one
 * value from each provider, constructs the model with them, and applies member injection before
 * returning it. create is a static wrapper around the constructor with identical arguments.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJConstructionDetail2Model_Factory implements Factory<ZJConstructionDetail2Model> {
  private final MembersInjector<ZJConstructionDetail2Model> zJConstructionDetail2ModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJConstructionDetail2Model_Factory(
      MembersInjector<ZJConstructionDetail2Model> zJConstructionDetail2ModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // When assertions are disabled these checks do nothing, and a null provider is only detected
    // when get() calls it.
    assert zJConstructionDetail2ModelMembersInjector != null;
    this.zJConstructionDetail2ModelMembersInjector = zJConstructionDetail2ModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJConstructionDetail2Model get() {
    // Nothing is cached between calls: each get() queries all three providers again and returns a
    // separate model. Providers that themselves return new objects therefore yield new
    // dependencies too.
    return MembersInjectors.injectMembers(
        zJConstructionDetail2ModelMembersInjector,
        new ZJConstructionDetail2Model(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJConstructionDetail2Model> create(
      MembersInjector<ZJConstructionDetail2Model> zJConstructionDetail2ModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJConstructionDetail2Model_Factory(
        zJConstructionDetail2ModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
