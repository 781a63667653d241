/*
 * Builds ZJConstructionDetail2Presenter for Dagger. It keeps one provider per constructor argument
 * plus a members injector. Each get() pulls values from the providers, calls the constructor, then
 * runs member injection on the new object. create is the static entry point that wires these into
 * a factory.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJConstructionDetail2Contract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() call builds a new presenter; this class caches nothing between calls.
 */
public final class ZJConstructionDetail2Presenter_Factory implements Factory<ZJConstructionDetail2Presenter> {
  private final MembersInjector<ZJConstructionDetail2Presenter> zJConstructionDetail2PresenterMembersInjector;

  private final Provider<ZJConstructionDetail2Contract.Model> modelProvider;

  private final Provider<ZJConstructionDetail2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJConstructionDetail2Presenter_Factory(
      MembersInjector<ZJConstructionDetail2Presenter> zJConstructionDetail2PresenterMembersInjector,
      Provider<ZJConstructionDetail2Contract.Model> modelProvider,
      Provider<ZJConstructionDetail2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails later, in get().
    assert zJConstructionDetail2PresenterMembersInjector != null;
    this.zJConstructionDetail2PresenterMembersInjector = zJConstructionDetail2PresenterMembersInjector;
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
  public ZJConstructionDetail2Presenter get() {
    // Arguments are fetched in constructor order (model, view, handler, application, app manager),
    // and injectMembers applies any field or method injection to the built presenter before
    // returning it.
    return MembersInjectors.injectMembers(
        zJConstructionDetail2PresenterMembersInjector,
        new ZJConstructionDetail2Presenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and forwards them, returning the result typed as
   * Factory.
   */
  public static Factory<ZJConstructionDetail2Presenter> create(
      MembersInjector<ZJConstructionDetail2Presenter> zJConstructionDetail2PresenterMembersInjector,
      Provider<ZJConstructionDetail2Contract.Model> modelProvider,
      Provider<ZJConstructionDetail2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJConstructionDetail2Presenter_Factory(
        zJConstructionDetail2PresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
