/*
 * Creates ZJAllHistoryOrderPresenter objects on Dagger's request. The constructor stores a members
 * injector plus one provider per presenter constructor argument. get() draws a value from each
 * provider in the presenter's parameter order, builds a new presenter, and then applies members
 * injection to it. The static create() is a thin wrapper around the constructor with identical
 * arguments. Each get() call builds a new presenter, since nothing here keeps the last one.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJAllHistoryOrderContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJAllHistoryOrderPresenter_Factory implements Factory<ZJAllHistoryOrderPresenter> {
  /**
   * Used after construction to perform any field or method injection the presenter declares.
   */
  private final MembersInjector<ZJAllHistoryOrderPresenter>
      zJAllHistoryOrderPresenterMembersInjector;

  private final Provider<ZJAllHistoryOrderContract.Model> modelProvider;

  private final Provider<ZJAllHistoryOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJAllHistoryOrderPresenter_Factory(
      MembersInjector<ZJAllHistoryOrderPresenter> zJAllHistoryOrderPresenterMembersInjector,
      Provider<ZJAllHistoryOrderContract.Model> modelProvider,
      Provider<ZJAllHistoryOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Assertions are active only with the JVM's assertion flag; otherwise a null provider is kept
    // and surfaces as a NullPointerException when get() calls it.
    assert zJAllHistoryOrderPresenterMembersInjector != null;
    this.zJAllHistoryOrderPresenterMembersInjector = zJAllHistoryOrderPresenterMembersInjector;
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
  public ZJAllHistoryOrderPresenter get() {
    // The presenter returned is the one passed in, with members injection already applied.
    return MembersInjectors.injectMembers(
        zJAllHistoryOrderPresenterMembersInjector,
        new ZJAllHistoryOrderPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Forwards all six arguments in order to the constructor.
   */
  public static Factory<ZJAllHistoryOrderPresenter> create(
      MembersInjector<ZJAllHistoryOrderPresenter> zJAllHistoryOrderPresenterMembersInjector,
      Provider<ZJAllHistoryOrderContract.Model> modelProvider,
      Provider<ZJAllHistoryOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJAllHistoryOrderPresenter_Factory(
        zJAllHistoryOrderPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
