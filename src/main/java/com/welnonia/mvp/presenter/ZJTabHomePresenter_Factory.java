/*
 * Builds ZJTabHomePresenter instances for dependency injection, using one provider per constructor
 * argument plus a members injector. Each get() asks every provider for a value, constructs a new
 * presenter with those values in constructor order, then runs the members injector on it before
 * returning it. The static create method takes the same arguments as the constructor and is
 * another way to build the factory.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabHomeContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJTabHomePresenter_Factory implements Factory<ZJTabHomePresenter> {
  private final MembersInjector<ZJTabHomePresenter> zJTabHomePresenterMembersInjector;

  private final Provider<ZJTabHomeContract.Model> modelProvider;

  private final Provider<ZJTabHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJTabHomePresenter_Factory(
      MembersInjector<ZJTabHomePresenter> zJTabHomePresenterMembersInjector,
      Provider<ZJTabHomeContract.Model> modelProvider,
      Provider<ZJTabHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These assert checks run only when the JVM has assertions enabled. Otherwise a null provider
    // is stored here and fails later, on the first get().
    assert zJTabHomePresenterMembersInjector != null;
    this.zJTabHomePresenterMembersInjector = zJTabHomePresenterMembersInjector;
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
  public ZJTabHomePresenter get() {
    // Providers are queried in the order model, view, handler, application, app manager, matching
    // the presenter constructor's parameters. No instance is cached here, so two get() calls yield
    // two separate presenters.
    return MembersInjectors.injectMembers(
        zJTabHomePresenterMembersInjector,
        new ZJTabHomePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  public static Factory<ZJTabHomePresenter> create(
      MembersInjector<ZJTabHomePresenter> zJTabHomePresenterMembersInjector,
      Provider<ZJTabHomeContract.Model> modelProvider,
      Provider<ZJTabHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJTabHomePresenter_Factory(
        zJTabHomePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
