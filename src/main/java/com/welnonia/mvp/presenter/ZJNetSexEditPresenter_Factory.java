/*
 * Produces ZJNetSexEditPresenter instances for Dagger. The six constructor arguments are held
 * unchanged. Each get() asks every provider for a value, passes them to the presenter constructor
 * and then lets the members injector fill any injectable members of the new object. No instance is
 * kept, so two get() calls give two separate presenters.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJNetSexEditContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger2 的 Factory 模式，用于注入 {@link ZJNetSexEditPresenter}
 */
public final class ZJNetSexEditPresenter_Factory implements Factory<ZJNetSexEditPresenter> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<ZJNetSexEditContract.Model> modelProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<ZJNetSexEditContract.View> rootViewProvider;

  /**
   * Applied to each presenter only after its constructor has run, in get().
   */
  private final MembersInjector<ZJNetSexEditPresenter> zJNetSexEditPresenterMembersInjector;

  public ZJNetSexEditPresenter_Factory(
      MembersInjector<ZJNetSexEditPresenter> zJNetSexEditPresenterMembersInjector,
      Provider<ZJNetSexEditContract.Model> modelProvider,
      Provider<ZJNetSexEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Assertions are checked only when enabled on the JVM. Otherwise a null argument is accepted
    // here and surfaces later as a NullPointerException in get().
    assert zJNetSexEditPresenterMembersInjector != null;
    this.zJNetSexEditPresenterMembersInjector = zJNetSexEditPresenterMembersInjector;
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
  public ZJNetSexEditPresenter get() {
    // The provider values follow the presenter constructor's parameter order (model, view,
    // handler, application, app manager) rather than the field order. The injected presenter
    // itself is what injectMembers returns.
    return MembersInjectors.injectMembers(
        zJNetSexEditPresenterMembersInjector,
        new ZJNetSexEditPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Same as calling the constructor directly, but the result is exposed only as the Factory
   * interface.
   */
  public static Factory<ZJNetSexEditPresenter> create(
      MembersInjector<ZJNetSexEditPresenter> zJNetSexEditPresenterMembersInjector,
      Provider<ZJNetSexEditContract.Model> modelProvider,
      Provider<ZJNetSexEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJNetSexEditPresenter_Factory(
        zJNetSexEditPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
