/*
 * Fetches one person's detail record through the model and shows it in the view, or shows an empty
 * or error state when no record is available. The request method subscribes on an IO thread,
 * retries failed fetches and delivers on the main thread. It is bound to the view's lifecycle and
 * shows the loading indicator on every call, whatever the caller passes.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJWorkerDetailContract;
import com.welnonia.mvp.model.entity.ZJWorkerDetailBean;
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
public class ZJWorkerDetailPresenter extends BasePresenter<ZJWorkerDetailContract.Model, ZJWorkerDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJWorkerDetailPresenter(ZJWorkerDetailContract.Model model, ZJWorkerDetailContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    // 请求人员详情
    public void requestZJWorkerDetailBeanMethod(Bundle bundle, Map<String, String> paramMap) {
        mModel.getZJWorkerDetailBeanMethod(paramMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Unlike the category list request, loading is shown on every call. The later
                    // subscribeOn(mainThread) makes this callback run on the main thread.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs once the stream completes or fails after its retries, so the indicator
                    // is hidden on both paths.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJWorkerDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJWorkerDetailBean zjWorkerDetailBean) {
                        // Only a non-null result counts as data here, with no size check. Code 200
                        // with a result shows it, code 200 with null shows the no-data state, and
                        // any other code shows the error state.
                        if (zjWorkerDetailBean.getCode() == 200) {
                            if (zjWorkerDetailBean.getResult() != null) {
                                mRootView.getWorkerDetailSuccess(zjWorkerDetailBean.getResult());
                            } else {
                                mRootView.displayNoData();
                            }
                        } else {
                            mRootView.displayErrorData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The throwable first goes to the injected RxErrorHandler, then the view
                        // switches to its error state.
                        super.onError(t);
                        mRootView.displayErrorData();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Any request must come before this call, which clears the handler that new subscribers
        // are built with.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
