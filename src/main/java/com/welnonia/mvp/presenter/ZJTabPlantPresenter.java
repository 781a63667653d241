/*
 * Requests Plant tab data from the model with a map of query parameters and delivers the response
 * on the main thread. The network call runs on the io scheduler and is retried on failure. A
 * loading indicator is shown on the main thread at subscription and hidden once the stream
 * terminates. The subscription is bound to the view's lifecycle through RxUtils. onDestroy
 * releases the error handler, application and app manager after the base presenter's teardown.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJTabPlantContract;
import com.welnonia.mvp.model.entity.ZJTabPlantBean;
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
public class ZJTabPlantPresenter extends BasePresenter<ZJTabPlantContract.Model, ZJTabPlantContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJTabPlantPresenter(ZJTabPlantContract.Model model, ZJTabPlantContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Nonblocking: it only builds and subscribes the chain; all view calls happen later on the
     * main thread.
     */
    public void requestZJTabPlantBeanMethod(Bundle bundle, Map<String, String> params){
        // The io subscribeOn nearest the source picks the request thread. The mainThread
        // subscribeOn below retryWhen makes showLoading run on the UI thread once per call, not
        // once per retry. hideLoading sits below observeOn, so it also runs on the UI thread after
        // success or final error. In RxJava 2 it is skipped if the lifecycle binding disposes the
        // stream early.
        mModel.getZJTabPlantBeanMethod(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ZJTabPlantBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabPlantBean zjTabPlantBean) {

                    }

                    // Passes the final error, after retries are used up, to the shared
                    // RxErrorHandler.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The base teardown runs first; the three references are nulled only afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
