/*
 * Supplies ZJNearbyPlantPresenter instances. Each get() reads the five constructor dependencies
 * from their providers, builds a new presenter and passes it through the members injector before
 * returning it. create forwards to the constructor, and the factory holds only providers.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJNearbyPlantContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类可以分配ZJNearbyPlantPresenter所需要的参数
 */
public final class ZJNearbyPlantPresenter_Factory implements Factory<ZJNearbyPlantPresenter> {
    /**
     * Applied to the constructed presenter, so members injection always follows a completed
     * constructor.
     */
    private final MembersInjector<ZJNearbyPlantPresenter> zJNearbyPlantPresenterMembersInjector;
    /**
     * Resolved again on every get(); whether instances are shared across calls comes from the
     * provider's binding, not from this class.
     */
    private final Provider<ZJNearbyPlantContract.Model> modelProvider;
    private final Provider<ZJNearbyPlantContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * The asserts are skipped unless assertions are enabled; in that case a null provider is
     * stored and only fails when get() calls it.
     */
    public ZJNearbyPlantPresenter_Factory(
            MembersInjector<ZJNearbyPlantPresenter> zJNearbyPlantPresenterMembersInjector,
            Provider<ZJNearbyPlantContract.Model> modelProvider,
            Provider<ZJNearbyPlantContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        assert zJNearbyPlantPresenterMembersInjector != null;
        this.zJNearbyPlantPresenterMembersInjector = zJNearbyPlantPresenterMembersInjector;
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
     * Each call constructs a fresh presenter, fetching arguments in constructor order from model
     * to app manager.
     */
    @Override
    public ZJNearbyPlantPresenter get() {
        return MembersInjectors.injectMembers(
        zJNearbyPlantPresenterMembersInjector,
        new ZJNearbyPlantPresenter(
          modelProvider.get(),
          rootViewProvider.get(),
          handlerProvider.get(),
          applicationProvider.get(),
          appManagerProvider.get()));
    }

    /**
     * Forwards all arguments unchanged to the constructor, so the same non-null expectations hold.
     */
    public static Factory<ZJNearbyPlantPresenter> create(
            MembersInjector<ZJNearbyPlantPresenter> zJNearbyPlantPresenterMembersInjector,
            Provider<ZJNearbyPlantContract.Model> modelProvider,
            Provider<ZJNearbyPlantContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new ZJNearbyPlantPresenter_Factory(
        zJNearbyPlantPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
    }
}
