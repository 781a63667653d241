/*
 * Supplies ZJGoodsSearchResultPresenter instances. The constructor stores a members injector and
 * five providers, one per presenter constructor argument. get() builds a new presenter from the
 * current provider values and runs member injection on it. Nothing is cached here, so each get()
 * returns a separate presenter.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJGoodsSearchResultContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJGoodsSearchResultPresenter_Factory implements Factory<ZJGoodsSearchResultPresenter> {
  private final MembersInjector<ZJGoodsSearchResultPresenter>
      zJGoodsSearchResultPresenterMembersInjector;

  private final Provider<ZJGoodsSearchResultContract.Model> modelProvider;

  private final Provider<ZJGoodsSearchResultContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJGoodsSearchResultPresenter_Factory(
      MembersInjector<ZJGoodsSearchResultPresenter> zJGoodsSearchResultPresenterMembersInjector,
      Provider<ZJGoodsSearchResultContract.Model> modelProvider,
      Provider<ZJGoodsSearchResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // The asserts take effect only with assertions enabled at runtime. Without them, nothing here
    // rejects a null argument.
    assert zJGoodsSearchResultPresenterMembersInjector != null;
    this.zJGoodsSearchResultPresenterMembersInjector = zJGoodsSearchResultPresenterMembersInjector;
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
  public ZJGoodsSearchResultPresenter get() {
    // Every provider is queried on each call, in constructor-argument order: model, view, error
    // handler, application, app manager. injectMembers returns that same presenter once its
    // members are injected.
    return MembersInjectors.injectMembers(
        zJGoodsSearchResultPresenterMembersInjector,
        new ZJGoodsSearchResultPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Equivalent to the public constructor. The result is typed as Factory, so callers see only
   * get().
   */
  public static Factory<ZJGoodsSearchResultPresenter> create(
      MembersInjector<ZJGoodsSearchResultPresenter> zJGoodsSearchResultPresenterMembersInjector,
      Provider<ZJGoodsSearchResultContract.Model> modelProvider,
      Provider<ZJGoodsSearchResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJGoodsSearchResultPresenter_Factory(
        zJGoodsSearchResultPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
