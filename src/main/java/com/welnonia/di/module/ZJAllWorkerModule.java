/*
 * Dagger module that holds the worker list View given at construction and binds the concrete
 * ZJAllWorkerModel to the Model interface for the presenter.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJAllWorkerContract;
import com.welnonia.mvp.model.ZJAllWorkerModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ZJAllWorkerModule {
  private ZJAllWorkerContract.View view;

  /**
   * 构建ZJAllWorkerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public ZJAllWorkerModule(ZJAllWorkerContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  ZJAllWorkerContract.View provideZJAllWorkerView() {
    return this.view;
  }

  /**
   * The component supplies the ZJAllWorkerModel argument; scoped, so one component instance reuses
   * a single Model.
   */
  @ActivityScope
  @Provides
  ZJAllWorkerContract.Model provideZJAllWorkerModel(ZJAllWorkerModel model) {
    return model;
  }
}
