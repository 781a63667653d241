/*
 * Supplies ZJCommentWorkerModel instances. It holds three providers for the constructor arguments
 * and a members injector. get() combines them by constructing the model from fresh provider values
 * and then injecting its members. The static create method offers the same construction without
 * calling new directly.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJCommentWorkerModel_Factory  implements Factory<ZJCommentWorkerModel> {
  private final MembersInjector<ZJCommentWorkerModel> zJCommentWorkerModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJCommentWorkerModel_Factory(
      MembersInjector<ZJCommentWorkerModel> zJCommentWorkerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each assert guards one argument, but only when assertions are enabled. Without them, a null
    // reaches the field and causes a NullPointerException when get() uses it.
    assert zJCommentWorkerModelMembersInjector != null;
    this.zJCommentWorkerModelMembersInjector = zJCommentWorkerModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJCommentWorkerModel get() {
    // MembersInjectors.injectMembers applies the injector to the new instance and returns that
    // same instance, so the caller receives a fully injected model on each call.
    return MembersInjectors.injectMembers(
        zJCommentWorkerModelMembersInjector,
        new ZJCommentWorkerModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJCommentWorkerModel> create(
      MembersInjector<ZJCommentWorkerModel> zJCommentWorkerModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJCommentWorkerModel_Factory(
        zJCommentWorkerModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
