/*
 * Builds ZJBuyOrderInfoPresenter for dependency injection. create stores a members injector and
 * five providers; each get() then reads one value from every provider, passes them to the
 * presenter's constructor in the order model, view, error handler, application, app manager, and
 * runs the members injector on the new object before returning it.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJBuyOrderInfoContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJBuyOrderInfoPresenter_Factory implements Factory<ZJBuyOrderInfoPresenter> {
  private final MembersInjector<ZJBuyOrderInfoPresenter> zJBuyOrderInfoPresenterMembersInjector;

  private final Provider<ZJBuyOrderInfoContract.Model> modelProvider;

  private final Provider<ZJBuyOrderInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJBuyOrderInfoPresenter_Factory(
      MembersInjector<ZJBuyOrderInfoPresenter> zJBuyOrderInfoPresenterMembersInjector,
      Provider<ZJBuyOrderInfoContract.Model> modelProvider,
      Provider<ZJBuyOrderInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider surfaces later as a NullPointerException in get().
    assert zJBuyOrderInfoPresenterMembersInjector != null;
    this.zJBuyOrderInfoPresenterMembersInjector = zJBuyOrderInfoPresenterMembersInjector;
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
  public ZJBuyOrderInfoPresenter get() {
    // Each call builds a fresh presenter from fresh provider values; injectMembers returns that
    // same instance once its members are injected.
    return MembersInjectors.injectMembers(
        zJBuyOrderInfoPresenterMembersInjector,
        new ZJBuyOrderInfoPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that takes the same six arguments as the constructor and returns the
   * factory as a plain Factory.
   */
  public static Factory<ZJBuyOrderInfoPresenter> create(
      MembersInjector<ZJBuyOrderInfoPresenter> zJBuyOrderInfoPresenterMembersInjector,
      Provider<ZJBuyOrderInfoContract.Model> modelProvider,
      Provider<ZJBuyOrderInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJBuyOrderInfoPresenter_Factory(
        zJBuyOrderInfoPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
