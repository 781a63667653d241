/*
 * Drives two network calls for a plant payment detail screen: loading the order detail and
 * creating a payment order. Each call runs the model's observable on an IO thread with retries and
 * shows a loading indicator from the main thread at subscription. It then delivers on the main
 * thread and is bound to the view's lifecycle. The detail call reads an isRefresh flag from the
 * Bundle to choose between a full loading path and a pull-to-refresh path, and it shows a result
 * only when its work status is at least 3. The payment call reports every failure with one
 * message.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJPlantPaymentDetail2Contract;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJPlantPaymentDetail2Bean;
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
public class ZJPlantPaymentDetail2Presenter extends BasePresenter<ZJPlantPaymentDetail2Contract.Model, ZJPlantPaymentDetail2Contract.View> {
    /**
     * Error handler given to each ErrorHandleSubscriber in both requests; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJPlantPaymentDetail2Presenter(ZJPlantPaymentDetail2Contract.Model model, ZJPlantPaymentDetail2Contract.View rootView,
            RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }


    /**
    * ---------------------------------------- 请求订单详情数据 ----------------------------------------
    */
    public void requestZJPlantPaymentDetail2BeanMethod(Bundle savedInstanceState, Map<String, String> dataParams){
        // The Bundle must be non-null. A missing key reads as false, which takes the first-load
        // path with showMyLoading.
        boolean isRefresh = savedInstanceState.getBoolean("isRefresh");
        mModel.getZJPlantPaymentDetail2BeanMethod(dataParams)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(3, 2))
            .doOnSubscribe(disposable -> {
                if (!isRefresh) {
                    mRootView.showMyLoading();
                }
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(() -> {
            })
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<ZJPlantPaymentDetail2Bean>(mErrorHandler) {
                @Override
                public void onNext(ZJPlantPaymentDetail2Bean data) {
                    // On a first load the view is told isRefresh(true) after success but
                    // isRefresh(false) after an error. On a refresh, both paths just end the
                    // refresh.
                    if(!isRefresh) {
                        mRootView.isRefresh(true);
                    } else {
                        mRootView.endRefresh();
                    }

                    if(data.getCode() == 200) {
                        // A result is shown only when it is non-null and its work status is 3 or
                        // more. For example, code 200 with status 2 shows the empty state, and so
                        // does a null result.
                        if(data.getResult() != null && data.getResult().getWorkstatus() >= 3) {
                            mRootView.getPlantPaymentDetailSuccess(data.getResult());
                        } else {
                            mRootView.displayNoData();
                        }
                    } else {
                        mRootView.displayErrorData();
                    }
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    super.onError(t);
                    // Unlike onNext, this path shows the error state on both branches, after the
                    // loading or refresh state has been settled.
                    if(!isRefresh) {
                        mRootView.isRefresh(false);
                    } else {
                        mRootView.endRefresh();
                    }
                    mRootView.displayErrorData();
                }
            });
    }

    /**
    * ---------------------------------------- 请求订单支付数据 ----------------------------------------
    */
    public void requestZJBuyGenerateOrderBeanMethod(Bundle savedInstanceState, Map<String, String> dataParams){
        // savedInstanceState is not read here. The loading indicator is shown when the call
        // subscribes and hidden once the call terminates.
        mModel.getZJBuyGenerateOrderBeanMethod(dataParams)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(3, 2))
            .doOnSubscribe(disposable -> {
                mRootView.showLoading();
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(() -> {
                mRootView.hideLoading();
            })
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<ZJBuyGenerateOrderBean>(mErrorHandler) {
                @Override
                public void onNext(ZJBuyGenerateOrderBean data) {
                    // A 200 code with a null result, any other code, and a thrown error all show
                    // the same payment-failed message, so the view cannot tell these cases apart.
                    if(data.getCode() == 200) {
                        if(data.getResult() != null) {
                            mRootView.generateOrderSuccess(data.getResult());
                        } else {
                            mRootView.showMessage("付款失败");
                        }
                    } else {
                        mRootView.showMessage("付款失败");
                    }
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    super.onError(t);
                    mRootView.showMessage("付款失败");
                }
            });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the presenter then drops its three injected references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
