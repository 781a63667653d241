/*
 * Loads a worker's details by id through the model on a retrying RxJava stream and reports to the
 * view either the result object or a failure message. Loading is shown on subscription and hidden
 * when the stream ends. The injected references are cleared in onDestroy.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.WorkerInfoContract;
import com.welnonia.mvp.model.entity.WorkerInfoBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @说明: 工人详情信息
 */
@ActivityScope
public class WorkerInfoPresenter extends BasePresenter<WorkerInfoContract.Model, WorkerInfoContract.View> {

    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public WorkerInfoPresenter(WorkerInfoContract.Model model, WorkerInfoContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void requestWorkerInfoBeanMethod(String workerId) {
        // retryWhen comes before doOnSubscribe, so up to 3 retries, 2 seconds apart, happen
        // without showing loading again. The second subscribeOn puts showLoading on the main
        // thread while the model call stays on io.
        mModel.getWorkerInfoBeanMethod(workerId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WorkerInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(WorkerInfoBean weatherBean) {
                        // Only code 200 with a non-null result counts as success. Code 200 with a
                        // null result and any other code both show the same failure message, so
                        // the view cannot tell these cases apart.
                        if (weatherBean.getCode() == 200) {
                            if (weatherBean.getResult() != null) {
                                mRootView.onWorkerInfoBeanSuccess(weatherBean.getResult());
                            } else {
                                mRootView.showMessage("请求失败");
                            }
                        } else {
                            mRootView.showMessage("请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Errors reach the injected RxErrorHandler through ErrorHandleSubscriber.
                        // A request that still fails after its retries ends here, not in onNext.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the destroyed presenter keeps no handler, app manager
        // or application reference.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
