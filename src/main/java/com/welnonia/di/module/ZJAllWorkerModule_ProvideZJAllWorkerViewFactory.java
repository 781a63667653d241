/*
 * Dagger factory for the ZJAllWorkerContract.View binding; get() returns the View held by
 * ZJAllWorkerModule after a non-null check.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJAllWorkerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZJAllWorkerModule_ProvideZJAllWorkerViewFactory
    implements Factory<ZJAllWorkerContract.View> {
  private final ZJAllWorkerModule module;

  public ZJAllWorkerModule_ProvideZJAllWorkerViewFactory(ZJAllWorkerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ZJAllWorkerContract.View get() {
    // If the module was built with a null view, this throws NullPointerException on every call.
    return Preconditions.checkNotNull(
        module.provideZJAllWorkerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZJAllWorkerContract.View> create(ZJAllWorkerModule module) {
    return new ZJAllWorkerModule_ProvideZJAllWorkerViewFactory(module);
  }

  /**
   * No null check, so a null view comes back as null.
   */
  public static ZJAllWorkerContract.View proxyProvideZJAllWorkerView(ZJAllWorkerModule instance) {
    return instance.provideZJAllWorkerView();
  }
}
