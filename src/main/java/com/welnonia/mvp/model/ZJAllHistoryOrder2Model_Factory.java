/*
 * Dagger factory for ZJAllHistoryOrder2Model. It holds a members injector plus providers for the
 * repository manager, Gson and Application. Each get call asks every provider for a value,
 * constructs a new model with them, and runs member injection on it before returning. The factory
 * stores no built model, so any reuse across get calls depends on scoping applied around it.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJAllHistoryOrder2Model_Factory implements Factory<ZJAllHistoryOrder2Model> {
  private final MembersInjector<ZJAllHistoryOrder2Model> zJAllHistoryOrder2ModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJAllHistoryOrder2Model_Factory(
      MembersInjector<ZJAllHistoryOrder2Model> zJAllHistoryOrder2ModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each assert guards one constructor argument, but only when the JVM runs with assertions on;
    // without them, nulls are accepted silently.
    assert zJAllHistoryOrder2ModelMembersInjector != null;
    this.zJAllHistoryOrder2ModelMembersInjector = zJAllHistoryOrder2ModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJAllHistoryOrder2Model get() {
    // The model is created with constructor arguments first and then given to the members
    // injector, which returns the same object after filling its injectable members.
    return MembersInjectors.injectMembers(
        zJAllHistoryOrder2ModelMembersInjector,
        new ZJAllHistoryOrder2Model(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creator that passes all four arguments to the constructor in the same order.
   */
  public static Factory<ZJAllHistoryOrder2Model> create(
      MembersInjector<ZJAllHistoryOrder2Model> zJAllHistoryOrder2ModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJAllHistoryOrder2Model_Factory(
        zJAllHistoryOrder2ModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
