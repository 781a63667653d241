/*
 * Produces ZJPlantPaymentDetail2Model objects for dependency injection. It keeps a members
 * injector and three providers, and calls all three providers every time get() runs. Each model
 * comes out of its injecting constructor and then passes through the members injector. The static
 * create method is the standard way to build the factory from those four dependencies.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJPlantPaymentDetail2Model_Factory
    implements Factory<ZJPlantPaymentDetail2Model> {
  private final MembersInjector<ZJPlantPaymentDetail2Model>
      zJPlantPaymentDetail2ModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJPlantPaymentDetail2Model_Factory(
      MembersInjector<ZJPlantPaymentDetail2Model> zJPlantPaymentDetail2ModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assertions guard against null only when they are enabled. On a runtime without them, a null
    // dependency stays stored until get() dereferences it.
    assert zJPlantPaymentDetail2ModelMembersInjector != null;
    this.zJPlantPaymentDetail2ModelMembersInjector = zJPlantPaymentDetail2ModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJPlantPaymentDetail2Model get() {
    // A new model is created on each call, so no instance is shared between callers. The injector
    // fills the model's members before injectMembers returns it.
    return MembersInjectors.injectMembers(
        zJPlantPaymentDetail2ModelMembersInjector,
        new ZJPlantPaymentDetail2Model(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Passes all four arguments unchanged to the constructor.
   */
  public static Factory<ZJPlantPaymentDetail2Model> create(
      MembersInjector<ZJPlantPaymentDetail2Model> zJPlantPaymentDetail2ModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJPlantPaymentDetail2Model_Factory(
        zJPlantPaymentDetail2ModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
