/*
 * Supplies ZJAllHistoryOrder2Presenter instances to Dagger. Each get() asks every provider for its
 * current value, passes them in constructor order (model, view, error handler, application, app
 * manager), then runs the members injector on the new object before returning it. The static
 * create() builds the factory from the same six arguments so a component can obtain it without
 * calling the constructor directly. No instance is cached here; any scoping is applied by whoever
 * wraps this factory.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJAllHistoryOrder2Contract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJAllHistoryOrder2Presenter_Factory implements Factory<ZJAllHistoryOrder2Presenter> {
  /**
   * Applies any field or method injection on the presenter after it has been constructed.
   */
  private final MembersInjector<ZJAllHistoryOrder2Presenter>
      zJAllHistoryOrder2PresenterMembersInjector;

  private final Provider<ZJAllHistoryOrder2Contract.Model> modelProvider;

  private final Provider<ZJAllHistoryOrder2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJAllHistoryOrder2Presenter_Factory(
      MembersInjector<ZJAllHistoryOrder2Presenter> zJAllHistoryOrder2PresenterMembersInjector,
      Provider<ZJAllHistoryOrder2Contract.Model> modelProvider,
      Provider<ZJAllHistoryOrder2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These checks run only when JVM assertions are enabled; with them off a null provider is
    // stored and fails with a NullPointerException at the first get().
    assert zJAllHistoryOrder2PresenterMembersInjector != null;
    this.zJAllHistoryOrder2PresenterMembersInjector = zJAllHistoryOrder2PresenterMembersInjector;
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
  public ZJAllHistoryOrder2Presenter get() {
    // injectMembers returns the same presenter it was given, after injection.
    return MembersInjectors.injectMembers(
        zJAllHistoryOrder2PresenterMembersInjector,
        new ZJAllHistoryOrder2Presenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments to the constructor unchanged.
   */
  public static Factory<ZJAllHistoryOrder2Presenter> create(
      MembersInjector<ZJAllHistoryOrder2Presenter> zJAllHistoryOrder2PresenterMembersInjector,
      Provider<ZJAllHistoryOrder2Contract.Model> modelProvider,
      Provider<ZJAllHistoryOrder2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJAllHistoryOrder2Presenter_Factory(
        zJAllHistoryOrder2PresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
