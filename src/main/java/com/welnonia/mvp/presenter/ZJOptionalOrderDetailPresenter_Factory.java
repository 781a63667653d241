/*
 * Builds ZJOptionalOrderDetailPresenter instances from one provider per constructor argument plus
 * a members injector. create or the constructor stores the six inputs. Each get call pulls fresh
 * values from the providers, builds a presenter, and runs member injection on it before returning
 * it.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.mvp.contract.ZJOptionalOrderDetailContract;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZJOptionalOrderDetailPresenter_Factory implements Factory<ZJOptionalOrderDetailPresenter> {
    /**
     * Applied to each new presenter after construction, so any members injection happens after the
     * constructor has stored its dependencies.
     */
    private final MembersInjector<ZJOptionalOrderDetailPresenter> zJOptionalOrderDetailPresenterMembersInjector;
    private final Provider<ZJOptionalOrderDetailContract.Model> modelProvider;
    private final Provider<ZJOptionalOrderDetailContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the providers themselves, not their values, so nothing is resolved until get is
     * called.
     */
    public ZJOptionalOrderDetailPresenter_Factory(
            MembersInjector<ZJOptionalOrderDetailPresenter> zJOptionalOrderDetailPresenterMembersInjector,
            Provider<ZJOptionalOrderDetailContract.Model> modelProvider,
            Provider<ZJOptionalOrderDetailContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null input is stored
        // and the failure appears at the first get call.
        assert zJOptionalOrderDetailPresenterMembersInjector != null;
        this.zJOptionalOrderDetailPresenterMembersInjector = zJOptionalOrderDetailPresenterMembersInjector;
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
     * Returns a new presenter on every call; it does not cache one. Dependencies are read in the
     * constructor's parameter order: model, view, error handler, application, app manager.
     */
    @Override
    public ZJOptionalOrderDetailPresenter get() {
        return MembersInjectors.injectMembers(
                zJOptionalOrderDetailPresenterMembersInjector,
                new ZJOptionalOrderDetailPresenter(
                        modelProvider.get(),
                        rootViewProvider.get(),
                        handlerProvider.get(),
                        applicationProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Static entry point with the same arguments and checks as the constructor, returned as the
     * Factory interface.
     */
    public static Factory<ZJOptionalOrderDetailPresenter> create(
            MembersInjector<ZJOptionalOrderDetailPresenter> zJOptionalOrderDetailPresenterMembersInjector,
            Provider<ZJOptionalOrderDetailContract.Model> modelProvider,
            Provider<ZJOptionalOrderDetailContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new ZJOptionalOrderDetailPresenter_Factory(
                zJOptionalOrderDetailPresenterMembersInjector,
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
