/*
 * Builds ZJWorkerReservePresenter for dependency injection. The constructor stores a members
 * injector and five providers. Each get() reads the providers in the presenter's constructor order
 * of model, view, error handler, application and app manager, then builds a new presenter and
 * passes it through the members injector. create() is a static shortcut that calls the same
 * constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJWorkerReserveContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJWorkerReservePresenter_Factory implements Factory<ZJWorkerReservePresenter> {
  private final MembersInjector<ZJWorkerReservePresenter> zJWorkerReservePresenterMembersInjector;

  private final Provider<ZJWorkerReserveContract.Model> modelProvider;

  private final Provider<ZJWorkerReserveContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJWorkerReservePresenter_Factory(
      MembersInjector<ZJWorkerReservePresenter> zJWorkerReservePresenterMembersInjector,
      Provider<ZJWorkerReserveContract.Model> modelProvider,
      Provider<ZJWorkerReserveContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert zJWorkerReservePresenterMembersInjector != null;
    this.zJWorkerReservePresenterMembersInjector = zJWorkerReservePresenterMembersInjector;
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
  public ZJWorkerReservePresenter get() {
    // Each call asks every provider for a value and returns a new presenter after member
    // injection, and injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        zJWorkerReservePresenterMembersInjector,
        new ZJWorkerReservePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same six arguments in the same order as the constructor, so swapping two providers
   * of the same type would go unnoticed.
   */
  public static Factory<ZJWorkerReservePresenter> create(
      MembersInjector<ZJWorkerReservePresenter> zJWorkerReservePresenterMembersInjector,
      Provider<ZJWorkerReserveContract.Model> modelProvider,
      Provider<ZJWorkerReserveContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJWorkerReservePresenter_Factory(
        zJWorkerReservePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
