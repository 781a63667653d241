/*
 * Dagger module that holds the worker info View passed at construction and binds WorkerInfoModel
 * to the Model interface, both for the presenter.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.WorkerInfoContract;
import com.welnonia.mvp.model.WorkerInfoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkerInfoModule {
  private WorkerInfoContract.View view;

  /**
   * 构建WorkerInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public WorkerInfoModule(WorkerInfoContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  WorkerInfoContract.View provideWorkerInfoView() {
    return this.view;
  }

  /**
   * The component supplies the concrete WorkerInfoModel, and this method returns it unchanged as
   * the Model interface the presenter depends on.
   */
  @ActivityScope
  @Provides
  WorkerInfoContract.Model provideWorkerInfoModel(WorkerInfoModel model) {
    return model;
  }
}
