/*
 * Dagger module that holds the View for the second history order screen, given at construction,
 * and binds the concrete ZJAllHistoryOrder2Model to its Model interface for the presenter.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJAllHistoryOrder2Contract;
import com.welnonia.mvp.model.ZJAllHistoryOrder2Model;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ZJAllHistoryOrder2Module {
  private ZJAllHistoryOrder2Contract.View view;

  /**
   * 构建ZJAllHistoryOrder2Module时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public ZJAllHistoryOrder2Module(ZJAllHistoryOrder2Contract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  ZJAllHistoryOrder2Contract.View provideZJAllHistoryOrder2View() {
    return this.view;
  }

  /**
   * The model argument comes from the component; scoped, so one component instance keeps returning
   * the same Model.
   */
  @ActivityScope
  @Provides
  ZJAllHistoryOrder2Contract.Model provideZJAllHistoryOrder2Model(ZJAllHistoryOrder2Model model) {
    return model;
  }
}
