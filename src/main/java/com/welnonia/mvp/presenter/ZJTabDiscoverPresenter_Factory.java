/*
 * Supplies ZJTabDiscoverPresenter objects for Dagger. Each get() call asks the five providers for
 * a model, view, error handler, application and app manager, constructs the presenter with them,
 * and passes it through the members injector before returning it. The static create method
 * forwards its arguments unchanged to the constructor. The constructor's asserts reject null
 * arguments only when Java assertions are enabled.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabDiscoverContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJTabDiscoverPresenter_Factory implements Factory<ZJTabDiscoverPresenter> {
  /**
   * Run on each new presenter after its constructor, so any injection performed there sees the
   * finished object.
   */
  private final MembersInjector<ZJTabDiscoverPresenter> zJTabDiscoverPresenterMembersInjector;

  private final Provider<ZJTabDiscoverContract.Model> modelProvider;

  private final Provider<ZJTabDiscoverContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJTabDiscoverPresenter_Factory(
      MembersInjector<ZJTabDiscoverPresenter> zJTabDiscoverPresenterMembersInjector,
      Provider<ZJTabDiscoverContract.Model> modelProvider,
      Provider<ZJTabDiscoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // With assertions disabled these lines check nothing, and a null provider would fail only when
    // get() calls it.
    assert zJTabDiscoverPresenterMembersInjector != null;
    this.zJTabDiscoverPresenterMembersInjector = zJTabDiscoverPresenterMembersInjector;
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
  public ZJTabDiscoverPresenter get() {
    // Provider values are requested in constructor parameter order, and a new presenter is built
    // on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        zJTabDiscoverPresenterMembersInjector,
        new ZJTabDiscoverPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * The argument order matches the constructor exactly, since the values are passed through by
   * position.
   */
  public static Factory<ZJTabDiscoverPresenter> create(
      MembersInjector<ZJTabDiscoverPresenter> zJTabDiscoverPresenterMembersInjector,
      Provider<ZJTabDiscoverContract.Model> modelProvider,
      Provider<ZJTabDiscoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJTabDiscoverPresenter_Factory(
        zJTabDiscoverPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
