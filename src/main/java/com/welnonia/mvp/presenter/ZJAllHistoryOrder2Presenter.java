/*
 * Presenter that requests a history-order result from its model and shows or hides the view's
 * loading indicator around that request. The call chain fetches on an IO thread and retries
 * failures, showing loading on subscription and hiding it after the stream ends. Callbacks run on
 * the main thread and are tied to the view's lifecycle. Failures are routed through the injected
 * RxErrorHandler by ErrorHandleSubscriber. onDestroy releases the injected references after the
 * base teardown.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJAllHistoryOrder2Contract;
import com.welnonia.mvp.model.entity.ZJAllHistoryOrder2Bean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ZJAllHistoryOrder2Presenter extends BasePresenter<ZJAllHistoryOrder2Contract.Model, ZJAllHistoryOrder2Contract.View> {
    /**
     * Passed into each request's ErrorHandleSubscriber so stream errors reach the app-wide
     * handler; set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJAllHistoryOrder2Presenter(ZJAllHistoryOrder2Contract.Model model, ZJAllHistoryOrder2Contract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        // The base class keeps these as mModel and mRootView, which the request method uses.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The map is forwarded unchanged to the model as the request parameters.
     */
    public void requestZJAllHistoryOrder2BeanMethod(Bundle bundle, Map<String, String> map) {
        mModel.getZJAllHistoryOrder2BeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // The subscribeOn(mainThread) just below applies to this hook, so showLoading
                    // touches the view on the UI thread while the fetch itself stays on IO.
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after both onComplete and onError, so the indicator is hidden whether
                    // the request succeeds or fails.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ZJAllHistoryOrder2Bean>(mErrorHandler) {
                               @Override
                               public void onNext(ZJAllHistoryOrder2Bean zjAllHistoryOrder2Bean) {

                               }

                               @Override
                               public void onError(@NonNull Throwable t) {
                                   // The superclass call hands the throwable to the
                                   // RxErrorHandler.
                                   super.onError(t);
                               }
                           }
                );
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the references held only by this presenter are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
