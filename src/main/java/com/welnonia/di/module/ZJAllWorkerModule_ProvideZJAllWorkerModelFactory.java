/*
 * Dagger factory for the ZJAllWorkerContract.Model binding. Each get() fetches a ZJAllWorkerModel
 * from modelProvider, routes it through ZJAllWorkerModule.provideZJAllWorkerModel and checks the
 * result for null. The factory caches nothing, so repeated calls repeat both steps.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJAllWorkerContract;
import com.welnonia.mvp.model.ZJAllWorkerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZJAllWorkerModule_ProvideZJAllWorkerModelFactory
    implements Factory<ZJAllWorkerContract.Model> {
  private final ZJAllWorkerModule module;

  private final Provider<ZJAllWorkerModel> modelProvider;

  public ZJAllWorkerModule_ProvideZJAllWorkerModelFactory(
      ZJAllWorkerModule module, Provider<ZJAllWorkerModel> modelProvider) {
    // Asserts are skipped unless JVM assertions are on, so a null argument may be stored here and
    // fail at get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ZJAllWorkerContract.Model get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideZJAllWorkerModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZJAllWorkerContract.Model> create(
      ZJAllWorkerModule module, Provider<ZJAllWorkerModel> modelProvider) {
    return new ZJAllWorkerModule_ProvideZJAllWorkerModelFactory(module, modelProvider);
  }

  /**
   * Calls the module directly, without the null check that get() adds.
   */
  public static ZJAllWorkerContract.Model proxyProvideZJAllWorkerModel(
      ZJAllWorkerModule instance, ZJAllWorkerModel model) {
    return instance.provideZJAllWorkerModel(model);
  }
}
