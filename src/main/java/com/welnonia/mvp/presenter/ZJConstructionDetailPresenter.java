/*
 * Drives the construction detail screen. Each public request method calls one Model operation with
 * the parameters the caller passes in. It runs that call on an I/O thread with retries, shows and
 * hides a loading indicator on the main thread, and routes the response code to a View callback.
 * Only the detail request reads the Bundle, whose isRefresh flag chooses between ending a refresh
 * state and showing the loading dialog. Every pipeline passes through RxUtils.bindToLifecycle with
 * the View, and onDestroy clears the injected helpers after the base cleanup.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJConstructionDetailContract;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelServiceOrderBean;
import com.welnonia.mvp.model.entity.ZJConstructionConfirmOverBean;
import com.welnonia.mvp.model.entity.ZJConstructionDetailBean;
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
public class ZJConstructionDetailPresenter extends BasePresenter<ZJConstructionDetailContract.Model, ZJConstructionDetailContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber so that failures also reach the shared error handler;
     * onDestroy sets it to null, so a request started after that would pass null here.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJConstructionDetailPresenter(ZJConstructionDetailContract.Model model, ZJConstructionDetailContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The bundle must be non-null; a missing isRefresh key reads as false, which selects the
     * loading-dialog path instead of the refresh path.
     */
    public void requestZJConstructionDetailBeanMethod(Bundle bundle, Map<String, String> parameters) {
        boolean isRefresh = bundle.getBoolean("isRefresh");
        // The first subscribeOn puts the network call on the I/O scheduler, because the
        // subscribeOn closest to the source decides where it runs. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback, so showLoading touches
        // the UI on the main thread. RetryWithDelay resubscribes up to three times, with a delay,
        // before an error passes downstream.
        mModel.getZJConstructionDetailBeanMethod(parameters)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // When isRefresh is true, the dialog is neither shown here nor hidden after
                    // termination, so the two calls always stay paired.
                    if (!isRefresh) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after either completion or error, so the dialog closes on both
                    // outcomes.
                    if (!isRefresh) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJConstructionDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJConstructionDetailBean bean) {
                        // The refresh state is reset before the code check, so it ends even when
                        // the server reports a failure.
                        if (isRefresh) {
                            mRootView.isRefresh(false);
                            mRootView.endRefresh();
                        }
                        // For example, code 200 with a result fills the screen, code 200 with a
                        // null result shows the empty state, and any other code, such as 500,
                        // shows the error state.
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null) {
                                mRootView.getConstructionDetailSuccess(bean.getResult());
                            } else {
                                mRootView.displayNoData();
                            }
                        } else {
                            mRootView.displayErrorData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The throwable goes to the shared RxErrorHandler first, before the
                        // screen-specific handling below.
                        super.onError(e);
                        if (isRefresh) {
                            mRootView.isRefresh(false);
                            mRootView.endRefresh();
                        }
                        // A failure that remains after the retries are spent ends in the same
                        // error state as a non-200 code.
                        mRootView.displayErrorData();
                    }
                });
    }

    /**
     * Unlike the detail request, this always shows the loading dialog, and it does not read the
     * Bundle.
     */
    public void requestZJCancelServiceOrderBeanMethod(Bundle bundle, Map<String, String> parameters) {
        mModel.getZJCancelServiceOrderBeanMethod(parameters)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJCancelServiceOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJCancelServiceOrderBean bean) {
                        // On code 200 the View is notified first and then shown the server's
                        // message; any other code, and any error, shows the same fixed failure
                        // text.
                        if (bean.getCode() == 200) {
                            mRootView.cancelServiceOrderSuccess(bean);
                            mRootView.showMessage(bean.getMsg());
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
     * Uses the same pipeline and message handling as the cancel request; on success the View
     * receives the whole response bean.
     */
    public void requestZJConstructionConfirmOverBeanMethod(Bundle bundle, Map<String, String> parameters) {
        mModel.getZJConstructionConfirmOverBeanMethod(parameters)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJConstructionConfirmOverBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJConstructionConfirmOverBean bean) {
                        if (bean.getCode() == 200) {
                            mRootView.confirmOverOrderSuccess(bean);
                            mRootView.showMessage(bean.getMsg());
                        } else {
                            mRootView.showMessage("确认完工失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.showMessage("确认完工失败");
                    }
                });
    }

    public void requestZJBuyGenerateOrderBeanMethod(Bundle bundle, Map<String, String> parameters) {
        mModel.getZJBuyGenerateOrderBeanMethod(parameters)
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
                        // Success needs both code 200 and a non-null result; a 200 response
                        // without a result gets the same failure text as a non-200 code or an
                        // error.
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null) {
                                // Only the result part goes to the View here, not the whole bean
                                // as in the cancel and confirm callbacks.
                                mRootView.generateOrderSuccess(bean.getResult());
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

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the error handler, app manager and application
        // references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
