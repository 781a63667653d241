/*
 * Dagger factory that builds WebViewPresenter instances. It keeps one provider for each
 * constructor argument plus a members injector. Each get() call asks every provider for a value,
 * constructs a new presenter and runs member injection on it. create is a static shorthand for the
 * constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.WebViewContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final MembersInjector<WebViewPresenter> webViewPresenterMembersInjector;
  private final Provider<WebViewContract.Model> modelProvider;
  private final Provider<WebViewContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<AppManager> appManagerProvider;
  public WebViewPresenter_Factory(MembersInjector<WebViewPresenter> webViewPresenterMembersInjector, Provider<WebViewContract.Model> modelProvider,Provider<WebViewContract.View> rootViewProvider,Provider<RxErrorHandler> handlerProvider,Provider<Application> applicationProvider,Provider<AppManager> appManagerProvider) {
      // These asserts only run when the JVM has assertions enabled. Without that, a null provider
      // is stored here and the failure only shows when get() calls it.
      assert webViewPresenterMembersInjector != null;
      this.webViewPresenterMembersInjector = webViewPresenterMembersInjector;
      assert modelProvider != null;
      this.modelProvider = modelProvider;
      assert rootViewProvider != null;
      this.rootViewProvider = rootViewProvider;
      assert handlerProvider != null;
      this.handlerProvider = handlerProvider;
      assert applicationProvider != null;
      this.applicationProvider = applicationProvider;
      assert appManagerProvider != null;
     this.appManagerProvider = appManagerProvider;
  }
  @Override
  public WebViewPresenter get() {
    // Arguments follow the presenter constructor's order: model, view, error handler, application,
    // app manager. The presenter is built first, then injected, then returned, so every call
    // yields a new instance.
    return MembersInjectors.injectMembers(webViewPresenterMembersInjector, new WebViewPresenter(modelProvider.get(),rootViewProvider.get(),handlerProvider.get(),applicationProvider.get(),appManagerProvider.get()));
  }
  public static Factory<WebViewPresenter> create(MembersInjector<WebViewPresenter> webViewPresenterMembersInjector, Provider<WebViewContract.Model> modelProvider,Provider<WebViewContract.View> rootViewProvider,Provider<RxErrorHandler> handlerProvider,Provider<Application> applicationProvider,Provider<AppManager> appManagerProvider) {
    // Returns a new factory on each call, and nothing is cached between calls.
    return new WebViewPresenter_Factory(webViewPresenterMembersInjector,modelProvider,rootViewProvider,handlerProvider,applicationProvider,appManagerProvider);
  }
}
