/*
 * Creates ZJTabPlantPresenter objects for Dagger's object graph. The constructor keeps a members
 * injector and five providers. get() asks each provider for its current value, constructs the
 * presenter with them, then lets the members injector finish the object before returning it. Each
 * call therefore produces a new presenter. create() is a static factory method over the same
 * constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabPlantContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJTabPlantPresenter_Factory implements Factory<ZJTabPlantPresenter> {
  /**
   * Fills the presenter's injected members after the constructor, for every object get() returns.
   */
  private final MembersInjector<ZJTabPlantPresenter> zJTabPlantPresenterMembersInjector;

  private final Provider<ZJTabPlantContract.Model> modelProvider;

  private final Provider<ZJTabPlantContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJTabPlantPresenter_Factory(
      MembersInjector<ZJTabPlantPresenter> zJTabPlantPresenterMembersInjector,
      Provider<ZJTabPlantContract.Model> modelProvider,
      Provider<ZJTabPlantContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Null checks hold only under enabled assertions; otherwise a missing provider goes unnoticed
    // here and fails with a NullPointerException in get().
    assert zJTabPlantPresenterMembersInjector != null;
    this.zJTabPlantPresenterMembersInjector = zJTabPlantPresenterMembersInjector;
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
  public ZJTabPlantPresenter get() {
    // Providers are called once per get() in constructor argument order, and member injection
    // happens only after construction succeeds.
    return MembersInjectors.injectMembers(zJTabPlantPresenterMembersInjector,
        new ZJTabPlantPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Same argument order as the constructor.
   */
  public static Factory<ZJTabPlantPresenter> create(
      MembersInjector<ZJTabPlantPresenter> zJTabPlantPresenterMembersInjector,
      Provider<ZJTabPlantContract.Model> modelProvider,
      Provider<ZJTabPlantContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJTabPlantPresenter_Factory(
        zJTabPlantPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
