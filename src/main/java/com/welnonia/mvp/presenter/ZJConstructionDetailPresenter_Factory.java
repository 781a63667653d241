/*
 * Builds ZJConstructionDetailPresenter instances for Dagger. It keeps one Provider for each
 * constructor argument, plus a MembersInjector. Each get() call asks every provider for a value,
 * constructs a new presenter from them, and then runs member injection on it. The static create
 * method builds the factory from the same six arguments, passed through unchanged.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJConstructionDetailContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJConstructionDetailPresenter_Factory implements Factory<ZJConstructionDetailPresenter> {
  /**
   * Applied in get() after the constructor returns, so member injection always works on a fully
   * built presenter.
   */
  private final MembersInjector<ZJConstructionDetailPresenter> membersInjector;

  private final Provider<ZJConstructionDetailContract.Model> modelProvider;

  private final Provider<ZJConstructionDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJConstructionDetailPresenter_Factory(
      MembersInjector<ZJConstructionDetailPresenter> membersInjector,
      Provider<ZJConstructionDetailContract.Model> modelProvider,
      Provider<ZJConstructionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These are Java assert statements, which run only when assertions are enabled; otherwise a
    // null provider goes unnoticed until get() dereferences it and throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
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
  public ZJConstructionDetailPresenter get() {
    // This factory caches nothing, so every call constructs a new presenter; the providers are
    // asked in constructor order: model, view, error handler, application, app manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ZJConstructionDetailPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns a new factory holding the same arguments, typed as the Factory interface.
   */
  public static Factory<ZJConstructionDetailPresenter> create(
      MembersInjector<ZJConstructionDetailPresenter> membersInjector,
      Provider<ZJConstructionDetailContract.Model> modelProvider,
      Provider<ZJConstructionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJConstructionDetailPresenter_Factory(
        membersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
