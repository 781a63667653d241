/*
 * Builds ZJSplashPresenter instances for Dagger. get() takes one value from each of the five
 * providers, passes them in order to the @Inject constructor, and then runs the members injector
 * on the new object before returning it. create is a static shortcut to the constructor. The
 * asserts reject null dependencies only when Java assertions are enabled.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJSplashContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJSplashPresenter_Factory implements Factory<ZJSplashPresenter> {
  /**
   * Applied in get() after construction, so any field or method injection sees a fully built
   * presenter.
   */
  private final MembersInjector<ZJSplashPresenter> zJSplashPresenterMembersInjector;

  private final Provider<ZJSplashContract.Model> modelProvider;

  private final Provider<ZJSplashContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJSplashPresenter_Factory(
      MembersInjector<ZJSplashPresenter> zJSplashPresenterMembersInjector,
      Provider<ZJSplashContract.Model> modelProvider,
      Provider<ZJSplashContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These checks run only with assertions enabled (-ea). Without them, a null provider shows up
    // later as a NullPointerException in get().
    assert zJSplashPresenterMembersInjector != null;
    this.zJSplashPresenterMembersInjector = zJSplashPresenterMembersInjector;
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
  public ZJSplashPresenter get() {
    // Each call constructs a new presenter and asks each provider for one value, in constructor
    // parameter order.
    return MembersInjectors.injectMembers(
        zJSplashPresenterMembersInjector,
        new ZJSplashPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the result typed as
   * Factory.
   */
  public static Factory<ZJSplashPresenter> create(
      MembersInjector<ZJSplashPresenter> zJSplashPresenterMembersInjector,
      Provider<ZJSplashContract.Model> modelProvider,
      Provider<ZJSplashContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJSplashPresenter_Factory(
        zJSplashPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
