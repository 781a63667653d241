/*
 * Requests the material tab's data through its model on an RxJava chain and reports failures
 * through the injected RxErrorHandler. The request runs on the io scheduler with retries. The
 * loading animation is shown at subscription and hidden at termination, both on the Android main
 * thread. The handler, application and app manager are held from construction until onDestroy
 * clears them.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJTabMaterialContract;
import com.welnonia.mvp.model.entity.ZJTabMaterialBean;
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
public class ZJTabMaterialPresenter extends BasePresenter<ZJTabMaterialContract.Model, ZJTabMaterialContract.View> {
    @Inject
    public ZJTabMaterialPresenter(ZJTabMaterialContract.Model model, ZJTabMaterialContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /*
     *  发起网络请求获取物资数据
     */
    public void requestZJTabMaterialBeanMethod(Bundle bundle, Map<String, String> map) {
        // RetryWithDelay(3, 2) resubscribes up to three times, two seconds apart, so the view sees
        // onError only after the last attempt fails.
        mModel.getZJTabMaterialBeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // The animation is shown on every call, with no first-load check as in the
                    // home topic list; the later subscribeOn(mainThread) is what places this hook
                    // on the main thread.
                    mRootView.showLoading();//显示默认加载动画
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // This runs after onComplete or onError, so the animation is hidden on both
                    // success and failure.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJTabMaterialBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabMaterialBean bean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //mErrorHandler 如果您没有提供, 框架将不能自动处理 ErrorHandleSubscriber 的异常
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Override
    public void onDestroy() {
        // BasePresenter's onDestroy runs before the three references are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
