/*
 * Dagger factory for the WorkerInfoContract.View binding; get() returns the View stored in the
 * WorkerInfoModule, after a non-null check.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.WorkerInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerInfoModule_ProvideWorkerInfoViewFactory implements Factory<WorkerInfoContract.View> {
  private final WorkerInfoModule module;

  public WorkerInfoModule_ProvideWorkerInfoViewFactory(WorkerInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WorkerInfoContract.View get() {
    // If the module was built with a null view, every call here throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWorkerInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkerInfoContract.View> create(WorkerInfoModule module) {
    return new WorkerInfoModule_ProvideWorkerInfoViewFactory(module);
  }

  /**
   * Returns the module's View as is, so a null view passes through unchecked.
   */
  public static WorkerInfoContract.View proxyProvideWorkerInfoView(WorkerInfoModule instance) {
    return instance.provideWorkerInfoView();
  }
}
