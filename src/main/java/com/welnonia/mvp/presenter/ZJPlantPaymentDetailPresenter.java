/*
 * Fetches a service order's payment detail and creates the trade that pays for it, both through
 * the contract model. The trade request shows loading and hands a good result to
 * generateOrderSuccess. It reports "付款失败" for a bad answer and also for a failed request. Both
 * requests run on IO with up to 3 retries 2 seconds apart and deliver on the main thread.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJPlantPaymentDetailContract;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJPlantPaymentDetailBean;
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
 * Payment breakdown of a service order (the detail comes in with the screen's extras) and
 * creating the trade to pay it.
 */
@ActivityScope
public class ZJPlantPaymentDetailPresenter extends BasePresenter<ZJPlantPaymentDetailContract.Model, ZJPlantPaymentDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJPlantPaymentDetailPresenter(ZJPlantPaymentDetailContract.Model model, ZJPlantPaymentDetailContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Uses the same pipeline as the trade request, but without the loading indicator.
     */
    public void requestZJPlantPaymentDetailBeanMethod(Bundle param, Map<String, String> queryMap) {
        mModel.getZJPlantPaymentDetailBeanMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJPlantPaymentDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJPlantPaymentDetailBean bean) {
                    }
                });
    }

    /**
     * Loading is shown on subscribe on the main thread and hidden after success or error, so the
     * indicator covers every retry.
     */
    public void requestZJBuyGenerateOrderBeanMethod(Bundle param, Map<String, String> queryMap) {
        mModel.getZJBuyGenerateOrderBeanMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJBuyGenerateOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJBuyGenerateOrderBean bean) {
                        // Only a 200 code with a result counts as a created trade. Any other
                        // answer, for example a 500 code or a null result, shows the failure text
                        // instead.
                        if (bean.getCode() == 200 && bean.getResult() != null) {
                            mRootView.generateOrderSuccess(bean.getResult());
                        } else {
                            mRootView.showMessage("付款失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The base subscriber hands the error to the RxErrorHandler first, and
                        // then the view shows the same failure text a bad answer gets.
                        super.onError(t);
                        mRootView.showMessage("付款失败");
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
