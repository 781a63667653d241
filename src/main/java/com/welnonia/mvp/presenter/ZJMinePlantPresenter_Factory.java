/*
 * Supplies ZJMinePlantPresenter instances to the dependency graph. Each get() pulls the model,
 * view, error handler, application and app manager from their providers and passes them to the
 * constructor. It then runs the members injector on the new object before returning it. create
 * wires the providers into a new factory; the factory keeps only these providers and never a
 * presenter.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJMinePlantContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类可以分配ZJMinePlantPresenter所需要的参数
 */
public final class ZJMinePlantPresenter_Factory implements Factory<ZJMinePlantPresenter> {
    /**
     * Applied after construction, so any field or method injection on the presenter sees an object
     * whose constructor has already finished.
     */
    private final MembersInjector<ZJMinePlantPresenter> zJMinePlantPresenterMembersInjector;
    /**
     * Each provider is read on every get() call; whether repeated calls share an instance depends
     * on how the provider is bound, not on this factory.
     */
    private final Provider<ZJMinePlantContract.Model> modelProvider;
    private final Provider<ZJMinePlantContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * The asserts only run when Java assertions are enabled; otherwise a null provider is stored
     * as-is and first fails when get() dereferences it.
     */
    public ZJMinePlantPresenter_Factory(
            MembersInjector<ZJMinePlantPresenter> zJMinePlantPresenterMembersInjector,
            Provider<ZJMinePlantContract.Model> modelProvider,
            Provider<ZJMinePlantContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        assert zJMinePlantPresenterMembersInjector != null;
        this.zJMinePlantPresenterMembersInjector = zJMinePlantPresenterMembersInjector;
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
     * Returns a new presenter on every call, resolving the providers in constructor order: model,
     * view, handler, application, app manager.
     */
    @Override
    public ZJMinePlantPresenter get() {
        return MembersInjectors.injectMembers(
        zJMinePlantPresenterMembersInjector,
        new ZJMinePlantPresenter(
          modelProvider.get(),
          rootViewProvider.get(),
          handlerProvider.get(),
          applicationProvider.get(),
          appManagerProvider.get()));
    }

    /**
     * Passes its arguments straight to the constructor, so the same non-null expectations apply.
     */
    public static Factory<ZJMinePlantPresenter> create(
            MembersInjector<ZJMinePlantPresenter> zJMinePlantPresenterMembersInjector,
            Provider<ZJMinePlantContract.Model> modelProvider,
            Provider<ZJMinePlantContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new ZJMinePlantPresenter_Factory(
        zJMinePlantPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
    }
}
