/*
 * Dagger factory that produces ZJMainModel. It holds a members injector and providers for the
 * repository manager, Gson and Application. On get(), it constructs a new model from the provider
 * values and lets the injector fill its injectable members. Repeated calls give distinct
 * instances. The static create() method just calls the constructor with the same four arguments.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJMainModel_Factory implements Factory<ZJMainModel> {
  private final MembersInjector<ZJMainModel> zJMainModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJMainModel_Factory(
      MembersInjector<ZJMainModel> zJMainModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // An assert is skipped entirely unless assertions are enabled, so these lines guard against
    // null only in such runs.
    assert zJMainModelMembersInjector != null;
    this.zJMainModelMembersInjector = zJMainModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJMainModel get() {
    // Java's left-to-right argument evaluation fixes the provider order: repository manager, Gson,
    // Application. The members injector runs once the constructor has returned.
    return MembersInjectors.injectMembers(
        zJMainModelMembersInjector,
        new ZJMainModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJMainModel> create(
      MembersInjector<ZJMainModel> zJMainModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJMainModel_Factory(
        zJMainModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
