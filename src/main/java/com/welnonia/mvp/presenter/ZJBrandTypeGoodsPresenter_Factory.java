/*
 * Supplies ZJBrandTypeGoodsPresenter objects to Dagger as a Factory. The constructor stores a
 * members injector and five providers. Each get() call reads the model, view, RxErrorHandler,
 * Application and AppManager from those providers and passes them to the presenter's constructor.
 * It then applies the members injector to the new presenter before returning it. The static
 * create() method only wraps the constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJBrandTypeGoodsContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJBrandTypeGoodsPresenter_Factory implements Factory<ZJBrandTypeGoodsPresenter> {
    /**
     * Runs after the presenter's constructor, so anything it injects is set after the five
     * constructor arguments are already in place.
     */
    private final MembersInjector<ZJBrandTypeGoodsPresenter> zJBrandTypeGoodsPresenterMembersInjector;

    private final Provider<ZJBrandTypeGoodsContract.Model> modelProvider;

    private final Provider<ZJBrandTypeGoodsContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public ZJBrandTypeGoodsPresenter_Factory(MembersInjector<ZJBrandTypeGoodsPresenter> zJBrandTypeGoodsPresenterMembersInjector, Provider<ZJBrandTypeGoodsContract.Model> modelProvider, Provider<ZJBrandTypeGoodsContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        // These asserts run only when the JVM has assertions enabled. Without them, a null
        // argument is stored here and fails with a NullPointerException later, in get().
        assert zJBrandTypeGoodsPresenterMembersInjector != null;
        this.zJBrandTypeGoodsPresenterMembersInjector = zJBrandTypeGoodsPresenterMembersInjector;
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
    public ZJBrandTypeGoodsPresenter get() {
        // Steps are ordered: the providers are read in the constructor's parameter order, the
        // presenter is built, and then members are injected. MembersInjectors.injectMembers
        // returns the same instance it was given, so the caller gets the fully injected presenter.
        return MembersInjectors.injectMembers(zJBrandTypeGoodsPresenterMembersInjector, new ZJBrandTypeGoodsPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get()));
    }

    /**
     * Gives the same result as calling the constructor with identical arguments, with the return
     * type widened to Factory.
     */
    public static Factory<ZJBrandTypeGoodsPresenter> create(MembersInjector<ZJBrandTypeGoodsPresenter> zJBrandTypeGoodsPresenterMembersInjector, Provider<ZJBrandTypeGoodsContract.Model> modelProvider, Provider<ZJBrandTypeGoodsContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
        return new ZJBrandTypeGoodsPresenter_Factory(zJBrandTypeGoodsPresenterMembersInjector, modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
