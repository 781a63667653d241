/*
 * Builds ZJGoodsListPresenter instances for Dagger. It holds a members injector and one provider
 * per constructor argument. Each get call pulls a fresh value from every provider and constructs a
 * new presenter. It then runs the members injector on that presenter and returns it. The static
 * create method gives the same factory as the constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJGoodsListContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJGoodsListPresenter_Factory implements Factory<ZJGoodsListPresenter> {
  private final MembersInjector<ZJGoodsListPresenter> zJGoodsListPresenterMembersInjector;

  private final Provider<ZJGoodsListContract.Model> modelProvider;

  private final Provider<ZJGoodsListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJGoodsListPresenter_Factory(
      MembersInjector<ZJGoodsListPresenter> zJGoodsListPresenterMembersInjector,
      Provider<ZJGoodsListContract.Model> modelProvider,
      Provider<ZJGoodsListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored and only
    // fails, with a NullPointerException, when get calls it.
    assert zJGoodsListPresenterMembersInjector != null;
    this.zJGoodsListPresenterMembersInjector = zJGoodsListPresenterMembersInjector;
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
  public ZJGoodsListPresenter get() {
    // Every call constructs a new presenter, with providers read in constructor argument order;
    // member injection runs only after the constructor finishes, so members injected that way are
    // not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        zJGoodsListPresenterMembersInjector,
        new ZJGoodsListPresenter(
            modelProvider.get(), rootViewProvider.get(),
            handlerProvider.get(), applicationProvider.get(), appManagerProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface, with the arguments passed through in the
   * same order.
   */
  public static Factory<ZJGoodsListPresenter> create(
      MembersInjector<ZJGoodsListPresenter> zJGoodsListPresenterMembersInjector,
      Provider<ZJGoodsListContract.Model> modelProvider,
      Provider<ZJGoodsListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJGoodsListPresenter_Factory(
        zJGoodsListPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
