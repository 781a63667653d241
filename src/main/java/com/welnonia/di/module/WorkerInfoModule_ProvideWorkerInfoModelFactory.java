/*
 * Dagger factory for the WorkerInfoContract.Model binding. Each get() asks modelProvider for a
 * WorkerInfoModel, hands it to WorkerInfoModule.provideWorkerInfoModel and checks the result for
 * null. The factory keeps no cache, so repeated calls repeat both steps.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.WorkerInfoContract;
import com.welnonia.mvp.model.WorkerInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerInfoModule_ProvideWorkerInfoModelFactory
    implements Factory<WorkerInfoContract.Model> {
  private final WorkerInfoModule module;

  private final Provider<WorkerInfoModel> modelProvider;

  public WorkerInfoModule_ProvideWorkerInfoModelFactory(
      WorkerInfoModule module, Provider<WorkerInfoModel> modelProvider) {
    // Java runs assert statements only with assertions enabled, so a null module or provider may
    // be stored here and fail at get() instead.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public WorkerInfoContract.Model get() {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideWorkerInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkerInfoContract.Model> create(
      WorkerInfoModule module, Provider<WorkerInfoModel> modelProvider) {
    return new WorkerInfoModule_ProvideWorkerInfoModelFactory(module, modelProvider);
  }

  /**
   * Direct call into the module with no null check on the result.
   */
  public static WorkerInfoContract.Model proxyProvideWorkerInfoModel(
      WorkerInfoModule instance, WorkerInfoModel model) {
    return instance.provideWorkerInfoModel(model);
  }
}
