/*
 * Sends four requests for one construction order and turns each reply into calls on the injected
 * view: fetching its details, cancelling it, confirming the work is finished, and creating a
 * payment order. Every request uses the same pipeline. The model's observable runs on an IO thread
 * with retries, the loading indicator is shown on the main thread at subscription, and results are
 * delivered on the main thread. A reply counts as success only when its code is 200. Other codes
 * and stream errors lead to an error display or a message, and errors also reach the shared
 * RxErrorHandler through the subscriber's onError.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJConstructionDetail2Contract;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelServiceOrderBean;
import com.welnonia.mvp.model.entity.ZJConstructionConfirmOverBean;
import com.welnonia.mvp.model.entity.ZJConstructionDetail2Bean;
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
 * With ActivityScope, Dagger supplies one shared instance within a component of that scope.
 */
@ActivityScope
public class ZJConstructionDetail2Presenter extends BasePresenter<ZJConstructionDetail2Contract.Model, ZJConstructionDetail2Contract.View> {
    /**
     * Passed to each ErrorHandleSubscriber created below and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    /**
     * Called by the factory with values from its providers; the model and view go to
     * BasePresenter, which exposes them here as mModel and mRootView.
     */
    @Inject
    public ZJConstructionDetail2Presenter(ZJConstructionDetail2Contract.Model model, ZJConstructionDetail2Contract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;

    }

    //施工单详情接口二
    public void requestZJConstructionDetail2BeanMethod(Bundle bundle, Map<String, String> params) {
        // A missing key reads as false, so a call without the flag acts as a first load: the
        // loading indicator is shown and the result leads to isRefresh(true).
        boolean isRefresh = bundle.getBoolean("isRefresh");
        // The first subscribeOn runs the model call on an IO thread. The second, placed after
        // doOnSubscribe, makes that callback run on the main thread, which it needs because it
        // touches the view. RetryWithDelay resubscribes on error up to 3 times with 2 seconds
        // between tries, so onError arrives only after every attempt fails. Because retryWhen sits
        // above doOnSubscribe, a retry does not show the loading indicator again.
        mModel.getZJConstructionDetail2BeanMethod(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Only a non-refresh load shows the loading indicator; a refresh uses the
                    // view's refresh state, which onNext and onError end.
                    if (!isRefresh) {
                        mRootView.showMyLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJConstructionDetail2Bean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJConstructionDetail2Bean zjConstructionDetailBean) {
                        // onError repeats this branch, so the loading or refresh state is settled
                        // before the data is checked; for example, isRefresh false leads to
                        // isRefresh(true) and isRefresh true leads to endRefresh().
                        if (!isRefresh) {
                            mRootView.isRefresh(true);
                        } else {
                            mRootView.endRefresh();
                        }

                        // There are three outcomes: code 200 with a result passes it to
                        // getConstructionDetailSuccess, code 200 with a null result shows the
                        // empty state, and any other code shows the error state.
                        if (zjConstructionDetailBean.getCode() == 200) {
                            if (zjConstructionDetailBean.getResult() != null) {
                                mRootView.getConstructionDetailSuccess(zjConstructionDetailBean.getResult());
                            } else {
                                mRootView.displayNoData();
                            }

                        } else {
                            mRootView.displayErrorData();
                        }

                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super.onError hands the throwable to the RxErrorHandler before the
                        // view's state is reset and the error state is shown.
                        super.onError(t);
                        if (!isRefresh) {
                            mRootView.isRefresh(true);
                        } else {
                            mRootView.endRefresh();
                        }
                        mRootView.displayErrorData();
                    }
                });
    }

    //取消订单
    public void requestZJCancelServiceOrderBeanMethod(Bundle bundle, Map<String, String> params) {
        // Same threading and retry as the detail request, but here the standard loading indicator
        // is shown on subscribe and hidden in doAfterTerminate, which runs after the stream
        // completes or fails.
        mModel.getZJCancelServiceOrderBeanMethod(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJCancelServiceOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJCancelServiceOrderBean zjCouponsManageBean) {


                        // On code 200 the whole reply goes to the view and its msg is shown; any
                        // other code shows a fixed failure text instead of the server message.
                        if (zjCouponsManageBean.getCode() == 200) {
                            mRootView.cancelServiceOrderSuccess(zjCouponsManageBean);
                            mRootView.showMessage(zjCouponsManageBean.getMsg());
                        } else {
                            mRootView.showMessage("取消订单失败");
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Failures that outlast the retries show the same fixed text as a non-200
                        // code, after the error handler has received the throwable.
                        super.onError(t);
                        mRootView.showMessage("取消订单失败");
                    }
                });
    }

    //确认完工
    public void requestZJConstructionConfirmOverBeanMethod(Bundle bundle, Map<String, String> params) {
        // Same pipeline as the cancel request, with loading shown on subscribe and hidden once the
        // stream ends.
        mModel.getZJConstructionConfirmOverBeanMethod(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJConstructionConfirmOverBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJConstructionConfirmOverBean zjConstructionConfirmOverBean) {
                        // Code 200 passes the full reply to confirmOverOrderSuccess and then shows
                        // its msg; other codes show a fixed failure text.
                        if (zjConstructionConfirmOverBean.getCode() == 200) {
                            mRootView.confirmOverOrderSuccess(zjConstructionConfirmOverBean);
                            mRootView.showMessage(zjConstructionConfirmOverBean.getMsg());
                        } else {
                            mRootView.showMessage("确认完工失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The error handler sees the throwable first; the view then gets the same
                        // fixed text as for a non-200 code.
                        super.onError(t);
                        mRootView.showMessage("确认完工失败");
                    }
                });
    }

    //完工后下单支付
    public void requestZJBuyGenerateOrderBeanMethod(Bundle bundle, Map<String, String> params) {
        // Same pipeline again, but only a non-null result is handed to the view.
        mModel.getZJBuyGenerateOrderBeanMethod(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJBuyGenerateOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJBuyGenerateOrderBean zjCouponsManageBean) {

                        // This reply needs both code 200 and a non-null result. Code 200 with a
                        // null result shows the same fixed failure text as a non-200 code or a
                        // stream error, so the view cannot tell these cases apart.
                        if (zjCouponsManageBean.getCode() == 200) {
                            if (zjCouponsManageBean.getResult() != null) {
                                mRootView.generateOrderSuccess(zjCouponsManageBean.getResult());
                            } else {
                                mRootView.showMessage("支付失败");
                            }

                        } else {
                            mRootView.showMessage("支付失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("支付失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup, so the presenter no longer holds the handler, app manager
        // or application once the view is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
