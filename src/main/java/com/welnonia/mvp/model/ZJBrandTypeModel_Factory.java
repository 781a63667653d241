/*
 * Supplies ZJBrandTypeModel instances through Dagger's Factory interface. It stores one provider
 * per constructor argument plus a members injector. Each get() pulls a value from every provider,
 * constructs the model, and runs member injection on it before returning it. create is a static
 * shortcut to the constructor.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJBrandTypeModel_Factory implements Factory<ZJBrandTypeModel> {
  private final MembersInjector<ZJBrandTypeModel> zJBrandTypeModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJBrandTypeModel_Factory(
      MembersInjector<ZJBrandTypeModel> zJBrandTypeModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored
    // silently and shows up as a NullPointerException at the first get().
    assert zJBrandTypeModelMembersInjector != null;
    this.zJBrandTypeModelMembersInjector = zJBrandTypeModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJBrandTypeModel get() {
    // No instance is cached here, so two get() calls yield two distinct models. Arguments are
    // resolved left to right: repository manager, then Gson, then Application.
    return MembersInjectors.injectMembers(
        zJBrandTypeModelMembersInjector,
        new ZJBrandTypeModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJBrandTypeModel> create(
      MembersInjector<ZJBrandTypeModel> zJBrandTypeModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJBrandTypeModel_Factory(
        zJBrandTypeModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
