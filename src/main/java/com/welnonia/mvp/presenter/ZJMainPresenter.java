/*
 * Loads three things for the main screen through the contract model: a main-screen bean, the
 * update version and the customer-service phone and about-us text. Each request runs on an IO
 * thread and is retried up to 3 times, 2 seconds apart, through RetryWithDelay. Results are
 * delivered on the main thread, and the stream is composed with RxUtils.bindToLifecycle on the
 * view. An update result reaches the view only through getUpdateDataSuccess. The phone result is
 * written into static Contants fields, which the rest of the app reads. onDestroy drops the
 * injected references after the base class tears down.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJMainContract;
import com.welnonia.mvp.model.entity.ZJCustomPhone;
import com.welnonia.mvp.model.entity.ZJMainBean;
import com.welnonia.mvp.model.entity.ZJUpdate;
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

/**
 * Main screen: the update check and the customer-service phone (and about-us page) from the app
 * config.
 */
@ActivityScope
public class ZJMainPresenter extends BasePresenter<ZJMainContract.Model, ZJMainContract.View> {
    /**
     * Injected helpers, held for the presenter's life and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJMainPresenter(ZJMainContract.Model model, ZJMainContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The param bundle is not read; only queryMap is handed to the model.
     */
    public void requestZJMainBeanMethod(Bundle param, Map<String, String> queryMap) {
        mModel.getZJMainBeanMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJMainBean bean) {
                    }
                });
    }

    /**
     * The view compares the server's version as digits, so only a version made of digits and dots
     * is passed on.
     */
    public void requestZJUpdateMethod(Bundle param, Map<String, String> queryMap) {
        // Same threading and retry as the other requests, so a failure reaches onError only after
        // the third retry has also failed.
        mModel.getZJUpdateMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJUpdate>(mErrorHandler) {
                    @Override
                    public void onNext(ZJUpdate bean) {
                        // Both a 200 code and a non-null result are required; any other answer
                        // leaves the view untouched.
                        if (bean.getCode() == 200 && bean.getResult() != null) {
                            String version = bean.getResult().getVersion();
                            // Digit groups joined by single dots: "1.2.10" passes, while "v1.2",
                            // "1.2-beta", "1." and "1..2" are all dropped.
                            if (!TextUtils.isEmpty(version) && version.matches("[0-9]+(\\.[0-9]+)*")) {
                                mRootView.getUpdateDataSuccess(version);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The failure goes only to the RxErrorHandler through the base subscriber;
                        // the view gets no call.
                        super.onError(t);
                    }
                });
    }

    public void requestZJCustomPhoneMethod(Bundle param, Map<String, String> queryMap) {
        mModel.getZJCustomPhoneMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJCustomPhone>(mErrorHandler) {
                    @Override
                    public void onNext(ZJCustomPhone bean) {
                        // Nothing is written unless the code is 200 and the result is present.
                        if (bean.getCode() == 200 && bean.getResult() != null) {
                            if (!TextUtils.isEmpty(bean.getResult().getPhone())) {
                                // Each static field is replaced only by a non-empty value, so an
                                // empty field in the answer keeps whatever value was there before.
                                Contants.CUSTOMPHONE = bean.getResult().getPhone();
                            }
                            if (!TextUtils.isEmpty(bean.getResult().getAbout_us())) {
                                Contants.ABOUTUS = bean.getResult().getAbout_us();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the base teardown still runs with the helpers in place.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
