/*
 * Builds ZJAllWorkerPresenter for Dagger from six stored dependencies: a members injector and five
 * providers. Each get call pulls a model, view, error handler, Application and AppManager from the
 * providers and constructs a new presenter. It then passes the presenter through the members
 * injector before returning it.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJAllWorkerContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJAllWorkerPresenter_Factory implements Factory<ZJAllWorkerPresenter> {
  private final MembersInjector<ZJAllWorkerPresenter> zJAllWorkerPresenterMembersInjector;

  private final Provider<ZJAllWorkerContract.Model> modelProvider;

  private final Provider<ZJAllWorkerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJAllWorkerPresenter_Factory(
      MembersInjector<ZJAllWorkerPresenter> zJAllWorkerPresenterMembersInjector,
      Provider<ZJAllWorkerContract.Model> modelProvider,
      Provider<ZJAllWorkerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside get.
    assert zJAllWorkerPresenterMembersInjector != null;
    this.zJAllWorkerPresenterMembersInjector = zJAllWorkerPresenterMembersInjector;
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
  public ZJAllWorkerPresenter get() {
    // Member injection runs after the constructor, so any injected fields are set on an already
    // built presenter, and that same instance is what is returned.
    return MembersInjectors.injectMembers(
        zJAllWorkerPresenterMembersInjector,
        new ZJAllWorkerPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static shorthand for the constructor that returns the factory typed as Factory, so callers
   * need not name this class.
   */
  public static Factory<ZJAllWorkerPresenter> create(
      MembersInjector<ZJAllWorkerPresenter> zJAllWorkerPresenterMembersInjector,
      Provider<ZJAllWorkerContract.Model> modelProvider,
      Provider<ZJAllWorkerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJAllWorkerPresenter_Factory(
        zJAllWorkerPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
