/*
 * Dagger factory for ZJSearchPresenter, the same in shape as the replace-order one: five providers
 * fill the constructor and a members injector finishes the object. create wraps the constructor,
 * and each get builds a new presenter.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJSearchContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJSearchPresenter_Factory implements Factory<ZJSearchPresenter> {
    /**
     * Runs on each built presenter; injectMembers hands back the same instance.
     */
    private final MembersInjector<ZJSearchPresenter> zJSearchPresenterMembersInjector;
    private final Provider<ZJSearchContract.Model> modelProvider;
    private final Provider<ZJSearchContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public ZJSearchPresenter_Factory(MembersInjector<ZJSearchPresenter> zJSearchPresenterMembersInjector,
                                     Provider<ZJSearchContract.Model> modelProvider,
                                     Provider<ZJSearchContract.View> rootViewProvider,
                                     Provider<RxErrorHandler> handlerProvider,
                                     Provider<Application> applicationProvider,
                                     Provider<AppManager> appManagerProvider) {

        // These are checked with assert, so the checks vanish when assertions are disabled. A null
        // provider then fails only when get first calls it.
        assert zJSearchPresenterMembersInjector != null;
        this.zJSearchPresenterMembersInjector = zJSearchPresenterMembersInjector;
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
    public ZJSearchPresenter get() {
        // Provider order must follow the constructor: model, view, error handler, application, app
        // manager. No instance is cached, so every call constructs a new presenter.
        return MembersInjectors.injectMembers(zJSearchPresenterMembersInjector, new ZJSearchPresenter(
                modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get()));
    }

    /**
     * Static creation point that passes all six dependencies straight to the constructor.
     */
    public static Factory<ZJSearchPresenter> create(MembersInjector<ZJSearchPresenter> zJSearchPresenterMembersInjector,
                                                    Provider<ZJSearchContract.Model> modelProvider,
                                                    Provider<ZJSearchContract.View> rootViewProvider,
                                                    Provider<RxErrorHandler> handlerProvider,
                                                    Provider<Application> applicationProvider,
                                                    Provider<AppManager> appManagerProvider) {
        return new ZJSearchPresenter_Factory(zJSearchPresenterMembersInjector,
                modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
