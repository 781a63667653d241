/*
 * Builds ZJOptionalOrderPresenter instances for dependency injection. It keeps one provider per
 * constructor argument plus a members injector. Each get() call asks every provider for a value,
 * constructs a new presenter and runs member injection on it before returning it.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJOptionalOrderContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJOptionalOrderPresenter_Factory implements Factory<ZJOptionalOrderPresenter> {
  private final MembersInjector<ZJOptionalOrderPresenter> zJOptionalOrderPresenterMembersInjector;

  private final Provider<ZJOptionalOrderContract.Model> modelProvider;

  private final Provider<ZJOptionalOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise a
   * null is stored and only fails when get() uses it.
   */
  public ZJOptionalOrderPresenter_Factory(
      MembersInjector<ZJOptionalOrderPresenter> zJOptionalOrderPresenterMembersInjector,
      Provider<ZJOptionalOrderContract.Model> modelProvider,
      Provider<ZJOptionalOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    assert zJOptionalOrderPresenterMembersInjector != null;
    this.zJOptionalOrderPresenterMembersInjector = zJOptionalOrderPresenterMembersInjector;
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
  public ZJOptionalOrderPresenter get() {
    // Provider values are passed in the constructor's parameter order: model, view, error handler,
    // application, app manager. The presenter is fully constructed before injectMembers runs on
    // it, so a new instance is returned on every call.
    return MembersInjectors.injectMembers(
        zJOptionalOrderPresenterMembersInjector,
        new ZJOptionalOrderPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as the Factory
   * interface.
   */
  public static Factory<ZJOptionalOrderPresenter> create(
      MembersInjector<ZJOptionalOrderPresenter> zJOptionalOrderPresenterMembersInjector,
      Provider<ZJOptionalOrderContract.Model> modelProvider,
      Provider<ZJOptionalOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJOptionalOrderPresenter_Factory(
        zJOptionalOrderPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
