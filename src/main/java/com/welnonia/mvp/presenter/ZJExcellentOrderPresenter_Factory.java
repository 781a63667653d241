/*
 * Dagger factory that builds ZJExcellentOrderPresenter from six injected pieces: a members
 * injector and providers for the model, view, error handler, application and app manager. Each
 * get() asks every provider for a current value and constructs a new presenter with them. It then
 * passes the presenter through the members injector before returning it. The factory keeps no
 * instance of its own.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJExcellentOrderContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJExcellentOrderPresenter_Factory implements Factory<ZJExcellentOrderPresenter> {
  /**
   * Applies any field or method injection to each presenter after it is constructed.
   */
  private final MembersInjector<ZJExcellentOrderPresenter> zJExcellentOrderPresenterMembersInjector;

  private final Provider<ZJExcellentOrderContract.Model> modelProvider;

  private final Provider<ZJExcellentOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The asserts reject null arguments only when Java assertions are enabled. Otherwise a null is
   * stored and surfaces later as a failure in get().
   */
  public ZJExcellentOrderPresenter_Factory(
      MembersInjector<ZJExcellentOrderPresenter> zJExcellentOrderPresenterMembersInjector,
      Provider<ZJExcellentOrderContract.Model> modelProvider,
      Provider<ZJExcellentOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    assert zJExcellentOrderPresenterMembersInjector != null;
    this.zJExcellentOrderPresenterMembersInjector = zJExcellentOrderPresenterMembersInjector;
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
  public ZJExcellentOrderPresenter get() {
    // Constructor injection happens first and member injection second, so injected members are set
    // on an already constructed presenter. Calling get() twice yields two presenters.
    return MembersInjectors.injectMembers(
        zJExcellentOrderPresenterMembersInjector,
        new ZJExcellentOrderPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the result typed as the Factory
   * interface.
   */
  public static Factory<ZJExcellentOrderPresenter> create(
      MembersInjector<ZJExcellentOrderPresenter> zJExcellentOrderPresenterMembersInjector,
      Provider<ZJExcellentOrderContract.Model> modelProvider,
      Provider<ZJExcellentOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJExcellentOrderPresenter_Factory(
        zJExcellentOrderPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
