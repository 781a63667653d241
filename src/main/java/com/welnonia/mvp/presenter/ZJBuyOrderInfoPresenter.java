/*
 * Runs three network requests for an order screen: two order calls and a goods info lookup, each
 * sending a string map to the model. Every request follows the same path: the model's observable
 * runs on an IO thread, the view's loading indicator is shown on subscription and hidden once the
 * stream ends, and results arrive on the main thread at a subscriber that routes them to view
 * callbacks. A response counts as success only when its code is 200 and its result is non-null.
 * The injected error handler, application and app manager are held until onDestroy clears them.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJBuyOrderInfoContract;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJBuyOrderInfoBean;
import com.welnonia.mvp.model.entity.ZJGoodsInfoBean;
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

import utils.LogUtills;

@ActivityScope
public class ZJBuyOrderInfoPresenter extends BasePresenter<ZJBuyOrderInfoContract.Model, ZJBuyOrderInfoContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber, so each subscriber's super.onError hands failures to
     * this one shared handler.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJBuyOrderInfoPresenter(ZJBuyOrderInfoContract.Model model,
                                   ZJBuyOrderInfoContract.View rootView,
                                   RxErrorHandler handler,
                                   Application application,
                                   AppManager appManager) {
        // BasePresenter keeps the model and view, which the request methods reach as mModel and
        // mRootView.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void requestZJBuyOrderInfoBeanMethod(Bundle bundle, Map<String, String> body) {
        // The first subscribeOn runs the model request on the IO scheduler. The second
        // subscribeOn(mainThread) governs only the operators between the two calls, so
        // doOnSubscribe calls showLoading on the main thread whatever thread subscribes.
        // RetryWithDelay(0, 0) allows zero retries, so a failure reaches onError at once.
        mModel.getZJBuyOrderInfoBeanMethod(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJBuyOrderInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJBuyOrderInfoBean bean) {
                        // Example: code 200 with a null result, or code 500 with any result, both
                        // end in the failure message; only code 200 with a result reaches
                        // onlineOrderSuccess.
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null) {
                                mRootView.onlineOrderSuccess(bean.getResult());
                            } else {
                                LogUtills.d("----");
                                mRootView.showMessage("下单失败");
                            }

                        } else {
                            LogUtills.d("----");
                            mRootView.showMessage("下单失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The throwable goes to mErrorHandler before it is logged and the failure
                        // message is shown.
                        super.onError(t);
                        LogUtills.d("----" + t.getMessage());
                        mRootView.showMessage("下单失败");
                    }
                });
    }

    /**
     * Same flow and zero-retry setting as the order info request, but a success is passed to
     * generateOrderSuccess.
     */
    public void requestZJBuyGenerateOrderBeanMethod(Bundle bundle, Map<String, String> body) {
        mModel.getZJBuyGenerateOrderBeanMethod(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJBuyGenerateOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJBuyGenerateOrderBean bean) {
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null) {
                                mRootView.generateOrderSuccess(bean.getResult());
                            } else {
                                LogUtills.d("----");
                                mRootView.showMessage("下单失败");
                            }
                        } else {
                            LogUtills.d("----");
                            mRootView.showMessage("下单失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("下单失败");
                        LogUtills.d("----" + t.getMessage());
                    }
                });
    }


    /**
     * RetryWithDelay(3, 2) resubscribes a failing request up to three times, two seconds apart,
     * before onError. showLoading and hideLoading each run once, because doOnSubscribe and
     * doAfterTerminate sit after retryWhen and so see one subscription and one end for the whole
     * chain.
     */
    public void requestZJGoodsInfoBeanMethod(Bundle bundle, Map<String, String> body) {
        mModel.getZJGoodsInfoBeanMethod(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJGoodsInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJGoodsInfoBean bean) {
                        // A code other than 200 goes to getGoodsInfoFailed, the same as a null result.
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null) {
                                mRootView.getGoodsInfoSuccess(bean.getResult());
                            } else {
                                mRootView.getGoodsInfoFailed();
                            }
                        } else {
                            mRootView.getGoodsInfoFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // A thrown error here goes only to the error handler; the view gets no
                        // getGoodsInfoFailed call, unlike a bad code or a null result.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so no request should be started after this point, since
        // new subscribers would receive a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
