/*
 * Builds ZJTabTypeQueryPresenter instances for Dagger from six collaborators stored at
 * construction: a members injector and one Provider per constructor argument. Each get call asks
 * every provider for a value and constructs a new presenter from those values. It then runs the
 * members injector over the presenter before returning it. The static create method wires the same
 * six collaborators into a factory.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabTypeQueryContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJTabTypeQueryPresenter_Factory implements Factory<ZJTabTypeQueryPresenter> {
  private final MembersInjector<ZJTabTypeQueryPresenter> zJTabTypeQueryPresenterMembersInjector;

  private final Provider<ZJTabTypeQueryContract.Model> modelProvider;

  private final Provider<ZJTabTypeQueryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJTabTypeQueryPresenter_Factory(
      MembersInjector<ZJTabTypeQueryPresenter> zJTabTypeQueryPresenterMembersInjector,
      Provider<ZJTabTypeQueryContract.Model> modelProvider,
      Provider<ZJTabTypeQueryContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts only act when the JVM runs with assertions enabled. Otherwise a null
    // collaborator is stored and fails later inside get.
    assert zJTabTypeQueryPresenterMembersInjector != null;
    this.zJTabTypeQueryPresenterMembersInjector = zJTabTypeQueryPresenterMembersInjector;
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
  public ZJTabTypeQueryPresenter get() {
    // Every call builds a fresh presenter from fresh provider values. Member injection runs only
    // after the constructor returns, so anything injected that way is not yet set while the
    // presenter's constructor runs.
    return MembersInjectors.injectMembers(
        zJTabTypeQueryPresenterMembersInjector,
        new ZJTabTypeQueryPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns the same object the constructor would build, typed as the Factory interface.
   */
  public static Factory<ZJTabTypeQueryPresenter> create(
      MembersInjector<ZJTabTypeQueryPresenter> zJTabTypeQueryPresenterMembersInjector,
      Provider<ZJTabTypeQueryContract.Model> modelProvider,
      Provider<ZJTabTypeQueryContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJTabTypeQueryPresenter_Factory(
        zJTabTypeQueryPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
