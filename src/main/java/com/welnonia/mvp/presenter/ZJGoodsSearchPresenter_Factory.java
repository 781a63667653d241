/*
 * Builds a ZJGoodsSearchPresenter on demand. It holds a members injector and one provider for each
 * constructor argument. Each get() call pulls a fresh value from every provider, constructs the
 * presenter, and then runs it through the members injector before returning it. create is a static
 * shortcut that only calls the constructor with the same arguments.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJGoodsSearchContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJGoodsSearchPresenter_Factory implements Factory<ZJGoodsSearchPresenter> {
  private final MembersInjector<ZJGoodsSearchPresenter>
      zJGoodsSearchPresenterMembersInjector;

  private final Provider<ZJGoodsSearchContract.Model> modelProvider;

  private final Provider<ZJGoodsSearchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJGoodsSearchPresenter_Factory(
      MembersInjector<ZJGoodsSearchPresenter> zJGoodsSearchPresenterMembersInjector,
      Provider<ZJGoodsSearchContract.Model> modelProvider,
      Provider<ZJGoodsSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, inside get().
    assert zJGoodsSearchPresenterMembersInjector != null;
    this.zJGoodsSearchPresenterMembersInjector = zJGoodsSearchPresenterMembersInjector;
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
  public ZJGoodsSearchPresenter get() {
    // Construction comes first and member injection second. Anything injected into fields or
    // methods is therefore set only after the constructor has stored the model, view and handler.
    return MembersInjectors.injectMembers(
        zJGoodsSearchPresenterMembersInjector,
        new ZJGoodsSearchPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Arguments are passed through unchanged, in the constructor's order.
   */
  public static Factory<ZJGoodsSearchPresenter> create(
      MembersInjector<ZJGoodsSearchPresenter> zJGoodsSearchPresenterMembersInjector,
      Provider<ZJGoodsSearchContract.Model> modelProvider,
      Provider<ZJGoodsSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJGoodsSearchPresenter_Factory(
        zJGoodsSearchPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
