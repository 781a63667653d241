/*
 * Sends the completed profile through the contract model with the loading indicator shown. A 200
 * answer with a result is saved by the view, and then the screen closes. Otherwise the server's
 * message, or "提交失败" when it has none, is shown. The request is retried up to 3 times, 2 seconds
 * apart, and delivered on the main thread.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJRegistInfoContract;
import com.welnonia.mvp.model.entity.ZJRegistInfoBean;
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
 * Completes the profile after login; on success the view stores it and the screen closes.
 */
@ActivityScope
public class ZJRegistInfoPresenter extends BasePresenter<ZJRegistInfoContract.Model, ZJRegistInfoContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJRegistInfoPresenter(ZJRegistInfoContract.Model model, ZJRegistInfoContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void requestZJRegistInfoBeanMethod(Bundle param, Map<String, String> queryMap) {
        // The second subscribeOn puts showLoading on the UI thread, while the call itself runs on
        // IO. doAfterTerminate hides loading after success or error.
        mModel.getZJRegistInfoBeanMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJRegistInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJRegistInfoBean bean) {
                        // saveUserInfo runs before killMyself, so the profile is stored before the
                        // screen goes away.
                        if (bean.getCode() == 200 && bean.getResult() != null) {
                            mRootView.saveUserInfo(bean);
                            mRootView.killMyself();
                        } else {
                            // A missing msg falls back to "提交失败"; an empty but non-null msg is
                            // shown as it is.
                            mRootView.showMessage(bean.getMsg() == null ? "提交失败" : bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Only the RxErrorHandler sees a failed request; the view shows no message
                        // of its own here.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
