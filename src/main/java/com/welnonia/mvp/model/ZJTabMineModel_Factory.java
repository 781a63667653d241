/*
 * Dagger factory for ZJTabMineModel. The constructor stores a members injector and providers for
 * IRepositoryManager, Gson and Application. get resolves each of the three providers once, left to
 * right, and builds a new model from them. It passes the model through
 * MembersInjectors.injectMembers before returning it, so fields set by the members injector are
 * filled only after the constructor has run.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJTabMineModel_Factory implements Factory<ZJTabMineModel> {
  private final MembersInjector<ZJTabMineModel> zJTabMineModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJTabMineModel_Factory(
      MembersInjector<ZJTabMineModel> zJTabMineModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assertions guard against null arguments only when enabled at runtime; with them off, nulls
    // are stored and fail at the first get.
    assert zJTabMineModelMembersInjector != null;
    this.zJTabMineModelMembersInjector = zJTabMineModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a fresh model on every call; this class holds no instance between calls.
   */
  @Override
  public ZJTabMineModel get() {
    return MembersInjectors.injectMembers(
        zJTabMineModelMembersInjector,
        new ZJTabMineModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJTabMineModel> create(
      MembersInjector<ZJTabMineModel> zJTabMineModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJTabMineModel_Factory(
        zJTabMineModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
