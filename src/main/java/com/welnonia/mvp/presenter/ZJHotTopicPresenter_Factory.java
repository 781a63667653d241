/*
 * Builds ZJHotTopicPresenter instances for Dagger. It holds one provider per constructor argument
 * plus a members injector. Each get() call pulls fresh values from the five providers, constructs
 * the presenter with them, then runs member injection on it before returning it. The static create
 * method is a shorthand for the constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJHotTopicContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJHotTopicPresenter_Factory implements Factory<ZJHotTopicPresenter> {
  /**
   * Applied to each presenter after construction, so member injection always sees a fully built
   * object.
   */
  private final MembersInjector<ZJHotTopicPresenter> zJHotTopicPresenterMembersInjector;

  private final Provider<ZJHotTopicContract.Model> modelProvider;

  private final Provider<ZJHotTopicContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJHotTopicPresenter_Factory(
      MembersInjector<ZJHotTopicPresenter> zJHotTopicPresenterMembersInjector,
      Provider<ZJHotTopicContract.Model> modelProvider,
      Provider<ZJHotTopicContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // as is and only surfaces when get() dereferences it.
    assert zJHotTopicPresenterMembersInjector != null;
    this.zJHotTopicPresenterMembersInjector = zJHotTopicPresenterMembersInjector;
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
  public ZJHotTopicPresenter get() {
    // Providers are queried in the presenter's constructor parameter order: model, view, error
    // handler, application, app manager. The instance returned is the same one passed to the
    // injector, and a new one is built on every call.
    return MembersInjectors.injectMembers(
        zJHotTopicPresenterMembersInjector,
        new ZJHotTopicPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface, so callers depend only on that interface.
   */
  public static Factory<ZJHotTopicPresenter> create(
      MembersInjector<ZJHotTopicPresenter> zJHotTopicPresenterMembersInjector,
      Provider<ZJHotTopicContract.Model> modelProvider,
      Provider<ZJHotTopicContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJHotTopicPresenter_Factory(
        zJHotTopicPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
