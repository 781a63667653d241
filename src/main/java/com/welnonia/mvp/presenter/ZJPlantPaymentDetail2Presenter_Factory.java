/*
 * Supplies ZJPlantPaymentDetail2Presenter to Dagger. It holds a members injector plus providers
 * for the model, view, error handler, application and app manager. get reads each argument
 * provider once, in the order the presenter's @Inject constructor expects, and builds the
 * presenter. It then passes the new instance through the members injector before returning it.
 * create is a static entry point that takes the same six arguments.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJPlantPaymentDetail2Contract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJPlantPaymentDetail2Presenter_Factory implements Factory<ZJPlantPaymentDetail2Presenter> {
  /**
   * Runs after the constructor so that any injected fields or methods of the presenter are filled
   * on the new instance.
   */
  private final MembersInjector<ZJPlantPaymentDetail2Presenter> zJPlantPaymentDetail2PresenterMembersInjector;

  private final Provider<ZJPlantPaymentDetail2Contract.Model> modelProvider;

  private final Provider<ZJPlantPaymentDetail2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJPlantPaymentDetail2Presenter_Factory(
      MembersInjector<ZJPlantPaymentDetail2Presenter> zJPlantPaymentDetail2PresenterMembersInjector,
      Provider<ZJPlantPaymentDetail2Contract.Model> modelProvider,
      Provider<ZJPlantPaymentDetail2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Null checks take effect only when the JVM runs with assertions enabled. Without them, a null
    // is kept and fails with a NullPointerException the first time get dereferences it.
    assert zJPlantPaymentDetail2PresenterMembersInjector != null;
    this.zJPlantPaymentDetail2PresenterMembersInjector = zJPlantPaymentDetail2PresenterMembersInjector;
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

  /**
   * Each call yields a distinct presenter built from freshly requested dependencies. The factory
   * keeps no instance between calls, so sharing one presenter per activity depends on how the
   * factory is used.
   */
  @Override
  public ZJPlantPaymentDetail2Presenter get() {
    return MembersInjectors.injectMembers(
        zJPlantPaymentDetail2PresenterMembersInjector,
        new ZJPlantPaymentDetail2Presenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments to the constructor and returns the result typed
   * as the Factory interface.
   */
  public static Factory<ZJPlantPaymentDetail2Presenter> create(
      MembersInjector<ZJPlantPaymentDetail2Presenter> zJPlantPaymentDetail2PresenterMembersInjector,
      Provider<ZJPlantPaymentDetail2Contract.Model> modelProvider,
      Provider<ZJPlantPaymentDetail2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJPlantPaymentDetail2Presenter_Factory(
        zJPlantPaymentDetail2PresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
