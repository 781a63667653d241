/*
 * Dagger factory for the ZJAllHistoryOrderContract.View binding: get() reads the View held by
 * ZJAllHistoryOrderModule and returns it once it passes a non-null check.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJAllHistoryOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZJAllHistoryOrderModule_ProvideZJAllHistoryOrderViewFactory
    implements Factory<ZJAllHistoryOrderContract.View> {
  private final ZJAllHistoryOrderModule module;

  public ZJAllHistoryOrderModule_ProvideZJAllHistoryOrderViewFactory(
      ZJAllHistoryOrderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ZJAllHistoryOrderContract.View get() {
    // A module constructed with a null view makes this throw NullPointerException on every call.
    return Preconditions.checkNotNull(
        module.provideZJAllHistoryOrderView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZJAllHistoryOrderContract.View> create(ZJAllHistoryOrderModule module) {
    return new ZJAllHistoryOrderModule_ProvideZJAllHistoryOrderViewFactory(module);
  }

  /**
   * Returns the module's View with no null check.
   */
  public static ZJAllHistoryOrderContract.View proxyProvideZJAllHistoryOrderView(
      ZJAllHistoryOrderModule instance) {
    return instance.provideZJAllHistoryOrderView();
  }
}
