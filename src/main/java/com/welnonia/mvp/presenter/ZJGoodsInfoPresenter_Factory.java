/*
 * Dagger factory for ZJGoodsInfoPresenter, holding a members injector and providers for the model,
 * view, error handler, application and app manager. get() pulls a fresh value from each provider
 * and calls the presenter's constructor with them in parameter order. It then runs the members
 * injector on the result. create() is a static way to build the factory from the same six
 * arguments.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJGoodsInfoContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJGoodsInfoPresenter_Factory implements Factory<ZJGoodsInfoPresenter> {
  /**
   * Runs on every presenter after construction to set any injected fields or methods.
   */
  private final MembersInjector<ZJGoodsInfoPresenter> zJGoodsInfoPresenterMembersInjector;

  private final Provider<ZJGoodsInfoContract.Model> modelProvider;

  private final Provider<ZJGoodsInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJGoodsInfoPresenter_Factory(
      MembersInjector<ZJGoodsInfoPresenter> zJGoodsInfoPresenterMembersInjector,
      Provider<ZJGoodsInfoContract.Model> modelProvider,
      Provider<ZJGoodsInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These checks fire only with Java assertions enabled. Without them a null argument is stored
    // and surfaces as a failure when get() is called.
    assert zJGoodsInfoPresenterMembersInjector != null;
    this.zJGoodsInfoPresenterMembersInjector = zJGoodsInfoPresenterMembersInjector;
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
  public ZJGoodsInfoPresenter get() {
    // No caching happens here: each call constructs a separate presenter.
    return MembersInjectors.injectMembers(
        zJGoodsInfoPresenterMembersInjector,
        new ZJGoodsInfoPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns the new factory typed as the Factory interface.
   */
  public static Factory<ZJGoodsInfoPresenter> create(
      MembersInjector<ZJGoodsInfoPresenter> zJGoodsInfoPresenterMembersInjector,
      Provider<ZJGoodsInfoContract.Model> modelProvider,
      Provider<ZJGoodsInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJGoodsInfoPresenter_Factory(
        zJGoodsInfoPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
