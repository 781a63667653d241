/*
 * Dagger factory for the ZJAllHistoryOrderContract.Model binding. get() takes a
 * ZJAllHistoryOrderModel from modelProvider, passes it through
 * ZJAllHistoryOrderModule.provideZJAllHistoryOrderModel and refuses a null result. The factory
 * stores only its two inputs, so every get() call runs the whole chain again.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJAllHistoryOrderContract;
import com.welnonia.mvp.model.ZJAllHistoryOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZJAllHistoryOrderModule_ProvideZJAllHistoryOrderModelFactory
    implements Factory<ZJAllHistoryOrderContract.Model> {
  private final ZJAllHistoryOrderModule module;

  private final Provider<ZJAllHistoryOrderModel> modelProvider;

  public ZJAllHistoryOrderModule_ProvideZJAllHistoryOrderModelFactory(
      ZJAllHistoryOrderModule module, Provider<ZJAllHistoryOrderModel> modelProvider) {
    // Asserts run only with JVM assertions enabled, so without them a null module or provider is
    // stored and fails later in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ZJAllHistoryOrderContract.Model get() {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideZJAllHistoryOrderModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZJAllHistoryOrderContract.Model> create(
      ZJAllHistoryOrderModule module, Provider<ZJAllHistoryOrderModel> modelProvider) {
    return new ZJAllHistoryOrderModule_ProvideZJAllHistoryOrderModelFactory(module, modelProvider);
  }

  /**
   * Bypasses get() and its null check and calls the module directly.
   */
  public static ZJAllHistoryOrderContract.Model proxyProvideZJAllHistoryOrderModel(
      ZJAllHistoryOrderModule instance, ZJAllHistoryOrderModel model) {
    return instance.provideZJAllHistoryOrderModel(model);
  }
}
