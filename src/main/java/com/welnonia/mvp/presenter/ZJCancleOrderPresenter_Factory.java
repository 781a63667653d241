/*
 * Builds ZJCancleOrderPresenter instances through Dagger's Factory interface from five providers
 * and a members injector. Each get() pulls a model, view, error handler, application and app
 * manager from the providers and constructs a new presenter with them. It then runs the members
 * injector on that presenter before returning it. create is a static shortcut to the constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJCancleOrderContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJCancleOrderPresenter_Factory implements Factory<ZJCancleOrderPresenter> {
  private final MembersInjector<ZJCancleOrderPresenter> zJCancleOrderPresenterMembersInjector;

  private final Provider<ZJCancleOrderContract.Model> modelProvider;

  private final Provider<ZJCancleOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJCancleOrderPresenter_Factory(
      MembersInjector<ZJCancleOrderPresenter> zJCancleOrderPresenterMembersInjector,
      Provider<ZJCancleOrderContract.Model> modelProvider,
      Provider<ZJCancleOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These null checks run only when the JVM has assertions enabled; without them a null argument
    // is stored as is.
    assert zJCancleOrderPresenterMembersInjector != null;
    this.zJCancleOrderPresenterMembersInjector = zJCancleOrderPresenterMembersInjector;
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
  public ZJCancleOrderPresenter get() {
    // The providers are queried on every call, in constructor-parameter order, so whether
    // instances are shared depends on the providers and not on this factory. Members injection
    // happens after the constructor has returned.
    return
        MembersInjectors.injectMembers(
            zJCancleOrderPresenterMembersInjector,
            new ZJCancleOrderPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get()));
  }

  /**
   * Gives the same result as the constructor, typed as the Factory interface.
   */
  public static Factory<ZJCancleOrderPresenter> create(
      MembersInjector<ZJCancleOrderPresenter> zJCancleOrderPresenterMembersInjector,
      Provider<ZJCancleOrderContract.Model> modelProvider,
      Provider<ZJCancleOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJCancleOrderPresenter_Factory(
        zJCancleOrderPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
