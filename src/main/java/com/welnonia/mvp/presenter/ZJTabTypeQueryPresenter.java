/*
 * Loads the left-hand category list through the model and sends the outcome to one of three view
 * callbacks: the list, an empty state or an error state. One method builds an RxJava chain. The
 * chain fetches on an IO thread, retries failed attempts and delivers on the main thread. It is
 * tied to the view's lifecycle and ends in a subscriber backed by the injected RxErrorHandler. The
 * loading indicator and the error-refresh reset are driven only by the isErrorRefresh flag the
 * caller puts in the bundle.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJTabTypeQueryContract;
import com.welnonia.mvp.model.entity.ZJTabTypeQueryBean;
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
public class ZJTabTypeQueryPresenter extends BasePresenter<ZJTabTypeQueryContract.Model, ZJTabTypeQueryContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJTabTypeQueryPresenter(ZJTabTypeQueryContract.Model model, ZJTabTypeQueryContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    // 请求左侧类别列表; 只有错误刷新时才显示加载状态
    public void requestZJTabTypeQueryBeanMethod(Bundle bundle, Map<String, String> paramMap) {
        // The bundle must not be null. A missing key reads as false, so a plain first load shows
        // no loading indicator and skips the reset in onNext.
        boolean isErrorRefresh = bundle.getBoolean("isErrorRefresh");
        mModel.getZJTabTypeQueryBeanMethod(paramMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (isErrorRefresh) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isErrorRefresh) mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJTabTypeQueryBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabTypeQueryBean zjTabTypeQueryBean) {
                        // Example: code 200 with a list of 5 items shows the list. Code 200 with a
                        // null or empty list shows the no-data state. Any other code, such as 500,
                        // shows the error state.
                        if (zjTabTypeQueryBean.getCode() == 200) {
                            if (zjTabTypeQueryBean.getResult() != null && zjTabTypeQueryBean.getResult().size() > 0) {
                                mRootView.getLeftTypeSuccess(zjTabTypeQueryBean.getResult());
                            } else {
                                mRootView.displayNoData();
                            }
                        } else {
                            mRootView.displayErrorData();
                        }
                        // Runs after every branch above, so an error refresh is cleared even when
                        // the server returned no data or a non-200 code. The onError path does not
                        // clear it.
                        if (isErrorRefresh) mRootView.isErrorRefresh(false);//不是错误刷新页面
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The superclass hands the throwable to the injected RxErrorHandler before
                        // the view switches to its error state.
                        super.onError(t);
                        mRootView.displayErrorData();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Requests must be made before this call, because it drops the error handler that each new
        // subscriber is built with.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
