/*
 * A Dagger Factory that creates ZJBrandTypePresenter. It keeps a members injector and five
 * providers. Each get() call builds a presenter from the providers' current values, then runs the
 * injector on it and returns it. The static create() method is a shorthand for the constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJBrandTypeContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJBrandTypePresenter_Factory implements Factory<ZJBrandTypePresenter> {
    /**
     * Applied to every presenter that get() returns, after construction rather than before.
     */
    private final MembersInjector<ZJBrandTypePresenter> zJBrandTypePresenterMembersInjector;

    private final Provider<ZJBrandTypeContract.Model> modelProvider;

    private final Provider<ZJBrandTypeContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public ZJBrandTypePresenter_Factory(MembersInjector<ZJBrandTypePresenter> zJBrandTypePresenterMembersInjector, Provider<ZJBrandTypeContract.Model> modelProvider, Provider<ZJBrandTypeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        // Each pair checks an argument for null and then stores it. The check only takes effect
        // when assertions are enabled at runtime; otherwise a null argument surfaces only in
        // get().
        assert zJBrandTypePresenterMembersInjector != null;
        this.zJBrandTypePresenterMembersInjector = zJBrandTypePresenterMembersInjector;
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
    public ZJBrandTypePresenter get() {
        // Reads model, view, handler, application and manager in the order the presenter's
        // constructor expects. It injects members last and returns the same instance that was
        // constructed.
        return MembersInjectors.injectMembers(zJBrandTypePresenterMembersInjector, new ZJBrandTypePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get()));
    }

    /**
     * Returns a new factory holding exactly the given injector and providers.
     */
    public static Factory<ZJBrandTypePresenter> create(MembersInjector<ZJBrandTypePresenter> zJBrandTypePresenterMembersInjector, Provider<ZJBrandTypeContract.Model> modelProvider, Provider<ZJBrandTypeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new ZJBrandTypePresenter_Factory(zJBrandTypePresenterMembersInjector, modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
