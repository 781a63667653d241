/*
 * Builds ZJGoodsResultPresenter instances for Dagger from a members injector and one provider per
 * constructor argument. Each get call reads every provider, constructs a new presenter with those
 * values and runs the members injector on it before returning it. The static create method gives
 * the same factory as calling the constructor directly.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJGoodsResultContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJGoodsResultPresenter_Factory implements Factory<ZJGoodsResultPresenter> {
  private final MembersInjector<ZJGoodsResultPresenter> zJGoodsResultPresenterMembersInjector;

  private final Provider<ZJGoodsResultContract.Model> modelProvider;

  private final Provider<ZJGoodsResultContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJGoodsResultPresenter_Factory(
      MembersInjector<ZJGoodsResultPresenter> zJGoodsResultPresenterMembersInjector,
      Provider<ZJGoodsResultContract.Model> modelProvider,
      Provider<ZJGoodsResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // and fails with a NullPointerException when get calls it.
    assert zJGoodsResultPresenterMembersInjector != null;
    this.zJGoodsResultPresenterMembersInjector = zJGoodsResultPresenterMembersInjector;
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
  public ZJGoodsResultPresenter get() {
    // A new presenter is built per call, with providers read in constructor argument order; the
    // members injector runs after construction, so members it sets are absent while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        zJGoodsResultPresenterMembersInjector,
        new ZJGoodsResultPresenter(
            modelProvider.get(), rootViewProvider.get(),
            handlerProvider.get(), applicationProvider.get(), appManagerProvider.get()));
  }

  /**
   * Passes the arguments straight through to the constructor and returns the factory typed as the
   * Factory interface.
   */
  public static Factory<ZJGoodsResultPresenter> create(
      MembersInjector<ZJGoodsResultPresenter> zJGoodsResultPresenterMembersInjector,
      Provider<ZJGoodsResultContract.Model> modelProvider,
      Provider<ZJGoodsResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJGoodsResultPresenter_Factory(
        zJGoodsResultPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
