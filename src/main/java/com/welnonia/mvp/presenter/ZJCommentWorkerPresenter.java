/*
 * Requests data for the worker-comment screen and submits a comment, forwarding each server
 * response to the view. Both requests run the call on IO, show loading from the main thread,
 * deliver results on the main thread and pass errors to the shared RxErrorHandler. A code of 200
 * counts as success. The first call then hands the whole bean to getTagSuccess, and the submit
 * call chooses between the view's success and failure callbacks.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJCommentWorkerContract;
import com.welnonia.mvp.model.entity.ZJCommentWorkerBean;
import com.welnonia.mvp.model.entity.ZJCommentWorkerSubmitBean;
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
public class ZJCommentWorkerPresenter extends BasePresenter<ZJCommentWorkerContract.Model, ZJCommentWorkerContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;


    @Inject
    public ZJCommentWorkerPresenter(ZJCommentWorkerContract.Model model, ZJCommentWorkerContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }


    public void requestZJCommentWorkerBeanMethod(Bundle bundle, Map<String, String> stringStringMap) {
        // The IO subscribeOn nearest the source decides where the request runs. The later
        // main-thread subscribeOn only moves doOnSubscribe, so showLoading is called on the UI
        // thread. RetryWithDelay(3, 2) retries a failed fetch up to three times, two seconds
        // apart.
        mModel.getZJCommentWorkerBeanMethod(stringStringMap).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.<ZJCommentWorkerBean>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJCommentWorkerBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJCommentWorkerBean bean) {
                        if (bean.getCode() == 200) {
                            mRootView.getTagSuccess(bean);
                        } else {
                            // A non-200 response shows the server's own message text, unlike the
                            // submit call, which only signals failure.
                            mRootView.showMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Errors go only to mErrorHandler. Apart from hideLoading, the view gets
                        // no callback.
                        super.onError(t);
                    }
                });
    }


    public void requestZJCommentWorkerSubmitBeanMethod(Bundle bundle, Map<String, String> params) {
        // RetryWithDelay(0, 0) allows no retries, so a failed submission reaches onError at once
        // rather than being sent again.
        mModel.getZJCommentWorkerSubmitBeanMethod(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.<ZJCommentWorkerSubmitBean>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJCommentWorkerSubmitBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJCommentWorkerSubmitBean bean) {
                        if (bean.getCode() == 200) {
                            mRootView.submitCommentSuccess();
                        } else {
                            // Reached only when the server answers with a code other than 200;
                            // transport errors skip this and go to onError.
                            mRootView.submitCommentFailed();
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
        // Cleared after super.onDestroy so these objects are no longer referenced from this
        // presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
