/*
 * Creates ZJPlantPaymentDetailModel objects for dependency injection. A members injector and three
 * providers are stored at construction and read again on each get(). That call passes the provider
 * values to the model's constructor and then completes member injection on the result. create()
 * offers a static path to the same constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJPlantPaymentDetailModel_Factory
    implements Factory<ZJPlantPaymentDetailModel> {
  private final MembersInjector<ZJPlantPaymentDetailModel> zJPlantPaymentDetailModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJPlantPaymentDetailModel_Factory(
      MembersInjector<ZJPlantPaymentDetailModel> zJPlantPaymentDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Effective only when assertions are enabled. Otherwise a null is stored and causes a
    // NullPointerException in get().
    assert zJPlantPaymentDetailModelMembersInjector != null;
    this.zJPlantPaymentDetailModelMembersInjector = zJPlantPaymentDetailModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJPlantPaymentDetailModel get() {
    // The providers are queried on every call, so each model receives whatever they supply at that
    // moment. Member injection then finishes the new object before it is returned.
    return MembersInjectors.injectMembers(
        zJPlantPaymentDetailModelMembersInjector,
        new ZJPlantPaymentDetailModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Simply delegates to the constructor; it adds no caching or validation.
   */
  public static Factory<ZJPlantPaymentDetailModel> create(
      MembersInjector<ZJPlantPaymentDetailModel> zJPlantPaymentDetailModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJPlantPaymentDetailModel_Factory(
        zJPlantPaymentDetailModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
