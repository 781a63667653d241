/*
 * Drives the my-orders host screen with a single request that shows the view's loading indicator
 * while it runs. The request is retried up to 3 times, 2 seconds apart, and its stream is composed
 * with the view's lifecycle binding. The injected helpers are released in onDestroy.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJMineOrderContract;
import com.welnonia.mvp.model.entity.ZJMineOrderBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * My-orders host screen; the two order lists load in their own fragments, so the one request
 * here has nothing to hand to the view.
 */
@ActivityScope
public class ZJMineOrderPresenter extends BasePresenter<ZJMineOrderContract.Model, ZJMineOrderContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJMineOrderPresenter(ZJMineOrderContract.Model model, ZJMineOrderContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The io subscribeOn sits nearest the source, so the network call runs there. The later
     * subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the UI thread.
     * doAfterTerminate calls hideLoading after either success or error, once the retries have run
     * out.
     */
    public void requestZJMineOrderBeanMethod(Bundle param, Map<String, String> queryMap) {
        mModel.getZJMineOrderBeanMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJMineOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJMineOrderBean bean) {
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
