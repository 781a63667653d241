/*
 * Loads, pays for, cancels and confirms receipt of one order for a view, each through a model call
 * that returns an Rx stream. The four request methods share one pipeline. The model's work runs on
 * an IO thread and is retried on error, loading is shown and hidden on the main thread, and
 * results go back to the view. Each response is checked for code 200, and only then is its payload
 * handed to a view callback; any other code or a stream error shows a fixed failure message. The
 * error handler and both app references are released in onDestroy.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJOptionalOrderDetailContract;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelOptionalOrderBean;
import com.welnonia.mvp.model.entity.ZJConfirmReceiptOrderBean;
import com.welnonia.mvp.model.entity.ZJOptionalOrderDetailBean;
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
public class ZJOptionalOrderDetailPresenter extends BasePresenter<ZJOptionalOrderDetailContract.Model, ZJOptionalOrderDetailContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, so stream errors reach it before the view's
     * message; it is nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    /**
     * The model and view go to the base class and are used below as mModel and mRootView; the
     * other three dependencies are kept here.
     */
    @Inject
    public ZJOptionalOrderDetailPresenter(ZJOptionalOrderDetailContract.Model model, ZJOptionalOrderDetailContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }


    /**
     * Fetches the order detail for the given params and passes its result to
     * getOptionalOrderDetailSuccess; fromBundle is not read.
     */
    public void requestZJOptionalOrderDetailBeanMethod(Bundle fromBundle, Map<String, String> params) {
        // The order matters. The first subscribeOn puts the model's call on the IO pool. The later
        // subscribeOn(mainThread) governs doOnSubscribe, so showLoading runs on the UI thread.
        // observeOn then brings onNext, onError and hideLoading back to it. RetryWithDelay(3, 2)
        // resubscribes after an error, so a call that fails four times in a row reaches onError
        // only after three retries spaced two seconds apart.
        mModel.getZJOptionalOrderDetailBeanMethod(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJOptionalOrderDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJOptionalOrderDetailBean zjOptionalOrderDetailBean) {
                        //成功
                        if (zjOptionalOrderDetailBean.getCode() == 200) {
                            // Code 200 alone is not success: a null result shows the same failure
                            // message, so the view callback never receives null.
                            if (zjOptionalOrderDetailBean.getResult() != null) {
                                mRootView.getOptionalOrderDetailSuccess(zjOptionalOrderDetailBean.getResult());
                            } else {
                                mRootView.showMessage("加载失败");
                            }


                        } else {
                            mRootView.showMessage("加载失败");

                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The parent class gives the throwable to the RxErrorHandler first, and
                        // then the view shows the same text as a non-200 response.
                        super.onError(e);
                        mRootView.showMessage("加载失败");
                    }
                });

    }


    /**
     * Asks the model to generate a purchase order and passes the result to generateOrderSuccess,
     * using the same thread, retry and loading steps as the detail request.
     */
    public void requestZJBuyGenerateOrderBeanMethod(Bundle fromBundle, Map<String, String> params) {
        mModel.getZJBuyGenerateOrderBeanMethod(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJBuyGenerateOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJBuyGenerateOrderBean zjBuyGenerateOrderBean) {
                        //成功
                        if (zjBuyGenerateOrderBean.getCode() == 200) {
                            // As with the detail request, a 200 response with no result counts as
                            // a failure.
                            if (zjBuyGenerateOrderBean.getResult() != null) {
                                mRootView.generateOrderSuccess(zjBuyGenerateOrderBean.getResult());
                            } else {
                                mRootView.showMessage("支付失败");
                            }


                        } else {
                            mRootView.showMessage("支付失败");

                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.showMessage("支付失败");
                    }
                });

    }


    /**
     * Cancels the order. Unlike the first two requests, success passes the whole response bean to
     * the view, so no null check on a result is made here.
     */
    public void requestZJCancelOptionalOrderBeanMethod(Bundle fromBundle, Map<String, String> params) {
        mModel.getZJCancelOptionalOrderBeanMethod(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJCancelOptionalOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJCancelOptionalOrderBean zjCancelOptionalOrderBean) {
                        //成功
                        if (zjCancelOptionalOrderBean.getCode() == 200) {

                            // The view callback runs before the server's own message is shown.
                            mRootView.cancelOptionalOrderSuccess(zjCancelOptionalOrderBean);
                            mRootView.showMessage(zjCancelOptionalOrderBean.getMsg());


                        } else {
                            mRootView.showMessage("取消订单失败");

                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.showMessage("取消订单失败");
                    }
                });

    }


    /**
     * Confirms receipt of the order with the same pipeline and the same success shape as
     * cancellation: the whole bean goes to the view, then its message is shown.
     */
    public void requestZJConfirmReceiptOrderBeanMethod(Bundle fromBundle, Map<String, String> params) {
        mModel.getZJConfirmReceiptOrderBeanMethod(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJConfirmReceiptOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJConfirmReceiptOrderBean zjConfirmReceiptOrderBean) {
                        //成功
                        if (zjConfirmReceiptOrderBean.getCode() == 200) {

                            // On code 200 the whole response is handed over without checking its
                            // result; any other code shows the fixed message below.
                            mRootView.confirmReceiptSuccess(zjConfirmReceiptOrderBean);
                            mRootView.showMessage(zjConfirmReceiptOrderBean.getMsg());


                        } else {
                            mRootView.showMessage("确认收货失败");

                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.showMessage("确认收货失败");
                    }
                });

    }


    /**
     * Runs the base class teardown, then drops the references this class holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these after teardown lets the error handler and app objects be released even if
        // this presenter object is still referenced.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
