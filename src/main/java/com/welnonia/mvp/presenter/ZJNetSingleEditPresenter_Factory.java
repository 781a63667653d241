/*
 * Creates ZJNetSingleEditPresenter objects for Dagger. It keeps one provider per presenter
 * constructor argument and a members injector. Each get() reads all five providers, calls the
 * presenter constructor with their values and injects members into the result before handing it
 * back. Nothing is stored between calls, so every get() returns a new presenter.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJNetSingleEditContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger2 的 Factory 模式，用于注入 {@link ZJNetSingleEditPresenter}
 */
public final class ZJNetSingleEditPresenter_Factory implements Factory<ZJNetSingleEditPresenter> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<ZJNetSingleEditContract.Model> modelProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<ZJNetSingleEditContract.View> rootViewProvider;

  /**
   * Used in get() only after the presenter exists, so member injection never sees a half-built
   * object.
   */
  private final MembersInjector<ZJNetSingleEditPresenter> zJNetSingleEditPresenterMembersInjector;

  public ZJNetSingleEditPresenter_Factory(
      MembersInjector<ZJNetSingleEditPresenter> zJNetSingleEditPresenterMembersInjector,
      Provider<ZJNetSingleEditContract.Model> modelProvider,
      Provider<ZJNetSingleEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These null checks depend on JVM assertions being switched on. With assertions off, a null
    // argument is stored and only fails when get() calls it.
    assert zJNetSingleEditPresenterMembersInjector != null;
    this.zJNetSingleEditPresenterMembersInjector = zJNetSingleEditPresenterMembersInjector;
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
  public ZJNetSingleEditPresenter get() {
    // Values are fetched in constructor parameter order (model, view, handler, application, app
    // manager). Because injectMembers returns the instance it injected, get() returns the
    // presenter that was just built.
    return MembersInjectors.injectMembers(
        zJNetSingleEditPresenterMembersInjector,
        new ZJNetSingleEditPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static shortcut for the constructor that exposes the result only through the Factory
   * interface.
   */
  public static Factory<ZJNetSingleEditPresenter> create(
      MembersInjector<ZJNetSingleEditPresenter> zJNetSingleEditPresenterMembersInjector,
      Provider<ZJNetSingleEditContract.Model> modelProvider,
      Provider<ZJNetSingleEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJNetSingleEditPresenter_Factory(
        zJNetSingleEditPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
