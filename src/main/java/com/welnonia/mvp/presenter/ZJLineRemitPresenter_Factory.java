/*
 * Supplies ZJLineRemitPresenter instances. It keeps a members injector and five providers. Every
 * get() creates a new presenter from the providers' current values and passes it through the
 * injector before handing it back. create() wraps the same six arguments in a new factory.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJLineRemitContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJLineRemitPresenter_Factory implements Factory<ZJLineRemitPresenter> {
  /**
   * Receives every presenter built by get(), after its constructor has finished.
   */
  private final MembersInjector<ZJLineRemitPresenter> zJLineRemitPresenterMembersInjector;

  /**
   * Each provider is asked for a value on every get() call, so what the presenter receives depends
   * on how that provider itself supplies values.
   */
  private final Provider<ZJLineRemitContract.Model> modelProvider;

  private final Provider<ZJLineRemitContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJLineRemitPresenter_Factory(
      MembersInjector<ZJLineRemitPresenter> zJLineRemitPresenterMembersInjector,
      Provider<ZJLineRemitContract.Model> modelProvider,
      Provider<ZJLineRemitContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Null checks are active only with assertions enabled. Without them, a null provider fails
    // later with a NullPointerException inside get().
    assert zJLineRemitPresenterMembersInjector != null;
    this.zJLineRemitPresenterMembersInjector = zJLineRemitPresenterMembersInjector;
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
  public ZJLineRemitPresenter get() {
    // Argument order must match the ZJLineRemitPresenter constructor: model, view, RxErrorHandler,
    // Application, AppManager.
    return MembersInjectors.injectMembers(
        zJLineRemitPresenterMembersInjector,
        new ZJLineRemitPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that forwards all six arguments unchanged to the constructor.
   */
  public static Factory<ZJLineRemitPresenter> create(
      MembersInjector<ZJLineRemitPresenter> zJLineRemitPresenterMembersInjector,
      Provider<ZJLineRemitContract.Model> modelProvider,
      Provider<ZJLineRemitContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJLineRemitPresenter_Factory(
        zJLineRemitPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
