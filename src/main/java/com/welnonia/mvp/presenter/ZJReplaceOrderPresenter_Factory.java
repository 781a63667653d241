/*
 * Dagger factory for ZJReplaceOrderPresenter: five providers supply the constructor arguments, and
 * a members injector is then applied to the new object. create only wraps the constructor, and
 * each get call builds a fresh presenter rather than reusing one.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJReplaceOrderContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJReplaceOrderPresenter_Factory implements Factory<ZJReplaceOrderPresenter> {
    /**
     * Applied to every presenter after construction; injectMembers returns the same instance it
     * was given.
     */
    private final MembersInjector<ZJReplaceOrderPresenter> zJReplaceOrderPresenterMembersInjector;
    private final Provider<ZJReplaceOrderContract.Model> modelProvider;
    private final Provider<ZJReplaceOrderContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public ZJReplaceOrderPresenter_Factory(MembersInjector<ZJReplaceOrderPresenter> zJReplaceOrderPresenterMembersInjector,
                                           Provider<ZJReplaceOrderContract.Model> modelProvider,
                                           Provider<ZJReplaceOrderContract.View> rootViewProvider,
                                           Provider<RxErrorHandler> handlerProvider,
                                           Provider<Application> applicationProvider,
                                           Provider<AppManager> appManagerProvider) {

        // These null checks are plain Java asserts, so they only fire when assertions are enabled.
        // Otherwise a null provider surfaces as a NullPointerException on the first get.
        assert zJReplaceOrderPresenterMembersInjector != null;
        this.zJReplaceOrderPresenterMembersInjector = zJReplaceOrderPresenterMembersInjector;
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
    public ZJReplaceOrderPresenter get() {
        // Provider values must stay in the constructor's parameter order: model, view, error
        // handler, application, app manager. Each call asks every provider afresh, builds a new
        // presenter, and runs the members injector on it before returning it.
        return MembersInjectors.injectMembers(zJReplaceOrderPresenterMembersInjector, new ZJReplaceOrderPresenter(
                modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get()));
    }

    /**
     * Static entry that forwards all six arguments unchanged to the constructor, typed as the
     * Factory interface.
     */
    public static Factory<ZJReplaceOrderPresenter> create(MembersInjector<ZJReplaceOrderPresenter> zJReplaceOrderPresenterMembersInjector,
                                                          Provider<ZJReplaceOrderContract.Model> modelProvider,
                                                          Provider<ZJReplaceOrderContract.View> rootViewProvider,
                                                          Provider<RxErrorHandler> handlerProvider,
                                                          Provider<Application> applicationProvider,
                                                          Provider<AppManager> appManagerProvider) {
        return new ZJReplaceOrderPresenter_Factory(zJReplaceOrderPresenterMembersInjector,
                modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
