/*
 * Dagger module that gives the web view presenter two things: the View handed to its constructor,
 * and a Model bound from the concrete WebViewModel.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.WebViewContract;
import com.welnonia.mvp.model.WebViewModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class WebViewModule {
  private WebViewContract.View view;

  /**
   * 构建WebViewModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public WebViewModule(WebViewContract.View view) {
    this.view = view;
  }

  /**
   * Scoped, so one component instance reuses the same View; a null view fails the generated
   * factory's non-null check.
   */
  @ActivityScope
  @Provides
  WebViewContract.View provideWebViewView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  WebViewContract.Model provideWebViewModel(WebViewModel model) {
    return model;
  }
}
