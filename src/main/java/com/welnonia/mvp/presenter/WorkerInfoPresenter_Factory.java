/*
 * Dagger factory for WorkerInfoPresenter. It stores a members injector and five providers, one for
 * each constructor parameter. Every get() pulls fresh values from the providers, builds a new
 * presenter and hands it to the members injector before returning it. The static create method
 * wraps the constructor.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.WorkerInfoContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkerInfoPresenter_Factory implements Factory<WorkerInfoPresenter> {
    private final MembersInjector<WorkerInfoPresenter> workerInfoPresenterMembersInjector;
    private final Provider<WorkerInfoContract.Model> modelProvider;
    private final Provider<WorkerInfoContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;
    public WorkerInfoPresenter_Factory(MembersInjector<WorkerInfoPresenter> workerInfoPresenterMembersInjector, Provider<WorkerInfoContract.Model> modelProvider,Provider<WorkerInfoContract.View> rootViewProvider,Provider<RxErrorHandler> handlerProvider,Provider<Application> applicationProvider,Provider<AppManager> appManagerProvider) {
        // The asserts only take effect when assertions are enabled. Otherwise a null provider is
        // accepted here and only fails once get() calls it.
        assert workerInfoPresenterMembersInjector != null;
        this.workerInfoPresenterMembersInjector = workerInfoPresenterMembersInjector;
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
    public WorkerInfoPresenter get() {
        // The provider values must match the presenter constructor's order: model, view, error
        // handler, application, app manager. Member injection runs on the finished object, after
        // construction.
        return MembersInjectors.injectMembers(workerInfoPresenterMembersInjector, new WorkerInfoPresenter(modelProvider.get(),rootViewProvider.get(),handlerProvider.get(),applicationProvider.get(),appManagerProvider.get()));
    }
    public static Factory<WorkerInfoPresenter> create(MembersInjector<WorkerInfoPresenter> workerInfoPresenterMembersInjector, Provider<WorkerInfoContract.Model> modelProvider,Provider<WorkerInfoContract.View> rootViewProvider,Provider<RxErrorHandler> handlerProvider,Provider<Application> applicationProvider,Provider<AppManager> appManagerProvider) {
        // Builds a new factory with the given injector and providers each time it is called.
        return new WorkerInfoPresenter_Factory(workerInfoPresenterMembersInjector,modelProvider,rootViewProvider,handlerProvider,applicationProvider,appManagerProvider);
    }
}
