/*
 * Builds ZJOtherOrderPresenter instances for Dagger from one members injector and one provider per
 * constructor argument. get pulls a fresh value from each argument provider in constructor order
 * and calls the presenter's @Inject constructor. It then runs the members injector on the new
 * object and returns it. create is a static entry point that wraps the constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJOtherOrderContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJOtherOrderPresenter_Factory implements Factory<ZJOtherOrderPresenter> {
  /**
   * Applied to each presenter after construction to carry out any field or method injection it
   * declares.
   */
  private final MembersInjector<ZJOtherOrderPresenter> zJOtherOrderPresenterMembersInjector;

  private final Provider<ZJOtherOrderContract.Model> modelProvider;

  private final Provider<ZJOtherOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJOtherOrderPresenter_Factory(
      MembersInjector<ZJOtherOrderPresenter> zJOtherOrderPresenterMembersInjector,
      Provider<ZJOtherOrderContract.Model> modelProvider,
      Provider<ZJOtherOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null argument is stored
    // as is, and get throws a NullPointerException when it reaches it.
    assert zJOtherOrderPresenterMembersInjector != null;
    this.zJOtherOrderPresenterMembersInjector = zJOtherOrderPresenterMembersInjector;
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
   * Nothing is cached here: each call asks every provider again and constructs a new presenter.
   * Any reuse within the activity scope has to come from whoever wraps or calls this factory.
   */
  @Override
  public ZJOtherOrderPresenter get() {
    return MembersInjectors.injectMembers(
        zJOtherOrderPresenterMembersInjector,
        new ZJOtherOrderPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            handlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns the result typed as the Factory
   * interface.
   */
  public static Factory<ZJOtherOrderPresenter> create(
      MembersInjector<ZJOtherOrderPresenter> zJOtherOrderPresenterMembersInjector,
      Provider<ZJOtherOrderContract.Model> modelProvider,
      Provider<ZJOtherOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJOtherOrderPresenter_Factory(
        zJOtherOrderPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
