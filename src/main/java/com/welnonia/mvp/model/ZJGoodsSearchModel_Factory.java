/*
 * Dagger factory that produces ZJGoodsSearchModel instances. Each get() builds a new model from
 * the current values of three providers (repository manager, Gson, Application), then runs the
 * members injector on it before handing it back. create() only wraps the constructor, so generated
 * component code can obtain the factory through one static call.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZJGoodsSearchModel_Factory implements Factory<ZJGoodsSearchModel> {
  private final MembersInjector<ZJGoodsSearchModel> zJGoodsSearchModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZJGoodsSearchModel_Factory(
      MembersInjector<ZJGoodsSearchModel> zJGoodsSearchModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored as is and fails later, at the first get() call.
    assert zJGoodsSearchModelMembersInjector != null;
    this.zJGoodsSearchModelMembersInjector = zJGoodsSearchModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZJGoodsSearchModel get() {
    // Java evaluates the constructor arguments left to right, so the providers are queried as
    // repository manager, then Gson, then Application. Member injection runs only after
    // construction, so injected members are still unset inside the model's constructor.
    return MembersInjectors.injectMembers(
        zJGoodsSearchModelMembersInjector,
        new ZJGoodsSearchModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<ZJGoodsSearchModel> create(
      MembersInjector<ZJGoodsSearchModel> zJGoodsSearchModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZJGoodsSearchModel_Factory(
        zJGoodsSearchModelMembersInjector,
        repositoryManagerProvider,
        gsonProvider,
        applicationProvider);
  }
}
