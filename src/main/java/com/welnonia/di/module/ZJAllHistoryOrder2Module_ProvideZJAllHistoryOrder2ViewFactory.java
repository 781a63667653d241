/*
 * Dagger factory for the ZJAllHistoryOrder2Contract.View binding; get() hands back the View stored
 * in ZJAllHistoryOrder2Module once it passes a non-null check. Each call reads the module again.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJAllHistoryOrder2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZJAllHistoryOrder2Module_ProvideZJAllHistoryOrder2ViewFactory
    implements Factory<ZJAllHistoryOrder2Contract.View> {
  private final ZJAllHistoryOrder2Module module;

  public ZJAllHistoryOrder2Module_ProvideZJAllHistoryOrder2ViewFactory(
      ZJAllHistoryOrder2Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ZJAllHistoryOrder2Contract.View get() {
    // If the module was built with a null view, this throws NullPointerException on every call.
    return Preconditions.checkNotNull(
        module.provideZJAllHistoryOrder2View(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZJAllHistoryOrder2Contract.View> create(ZJAllHistoryOrder2Module module) {
    return new ZJAllHistoryOrder2Module_ProvideZJAllHistoryOrder2ViewFactory(module);
  }

  /**
   * No null check, so a null view is returned as null.
   */
  public static ZJAllHistoryOrder2Contract.View proxyProvideZJAllHistoryOrder2View(
      ZJAllHistoryOrder2Module instance) {
    return instance.provideZJAllHistoryOrder2View();
  }
}
