/*
 * Dagger module that keeps the history order View passed to its constructor and binds
 * ZJAllHistoryOrderModel to the Model interface, so the presenter gets both.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJAllHistoryOrderContract;
import com.welnonia.mvp.model.ZJAllHistoryOrderModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ZJAllHistoryOrderModule {
  private ZJAllHistoryOrderContract.View view;

  /**
   * 构建ZJAllHistoryOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public ZJAllHistoryOrderModule(ZJAllHistoryOrderContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  ZJAllHistoryOrderContract.View provideZJAllHistoryOrderView() {
    return this.view;
  }

  /**
   * The component supplies the concrete ZJAllHistoryOrderModel, and this method returns it
   * unchanged as the contract's Model.
   */
  @ActivityScope
  @Provides
  ZJAllHistoryOrderContract.Model provideZJAllHistoryOrderModel(ZJAllHistoryOrderModel model) {
    return model;
  }
}
