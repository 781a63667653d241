/*
 * Creates ZJCommentWorkerPresenter instances through Dagger's Factory interface. It holds five
 * providers and a members injector. Each get() obtains the model, view, error handler, application
 * and app manager and constructs a fresh presenter from them. It then passes that presenter
 * through the members injector before returning it. create wraps the constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJCommentWorkerContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJCommentWorkerPresenter_Factory implements Factory<ZJCommentWorkerPresenter> {
  private final MembersInjector<ZJCommentWorkerPresenter> zJCommentWorkerPresenterMembersInjector;

  private final Provider<ZJCommentWorkerContract.Model> modelProvider;

  private final Provider<ZJCommentWorkerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ZJCommentWorkerPresenter_Factory(
      MembersInjector<ZJCommentWorkerPresenter> zJCommentWorkerPresenterMembersInjector,
      Provider<ZJCommentWorkerContract.Model> modelProvider,
      Provider<ZJCommentWorkerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // These null checks take effect only when assertions are enabled in the JVM; otherwise null
    // arguments are stored without complaint.
    assert zJCommentWorkerPresenterMembersInjector != null;
    this.zJCommentWorkerPresenterMembersInjector = zJCommentWorkerPresenterMembersInjector;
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
  public ZJCommentWorkerPresenter get() {
    // Every call queries each provider again, in constructor-parameter order. Any sharing of the
    // model or view therefore comes from the providers themselves. Members injection runs only
    // after the presenter is fully constructed.
    return
        MembersInjectors.injectMembers(
            zJCommentWorkerPresenterMembersInjector,
            new ZJCommentWorkerPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get()));
  }

  /**
   * Returns the same object the constructor would build, exposed as the Factory interface.
   */
  public static Factory<ZJCommentWorkerPresenter> create(
      MembersInjector<ZJCommentWorkerPresenter> zJCommentWorkerPresenterMembersInjector,
      Provider<ZJCommentWorkerContract.Model> modelProvider,
      Provider<ZJCommentWorkerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ZJCommentWorkerPresenter_Factory(
        zJCommentWorkerPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
