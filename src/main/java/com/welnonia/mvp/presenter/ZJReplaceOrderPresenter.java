/*
 * Fetches one page of results from the model and routes the response to the view's list callbacks.
 * requestZJReplaceOrderBeanMethod reads an isFirst flag and a page number from the Bundle. Only
 * the first load shows and hides the loading indicator. After that, page 1 means a refresh and any
 * other page means load-more. onDestroy clears the injected helpers after the base teardown.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJReplaceOrderContract;
import com.welnonia.mvp.model.entity.ZJReplaceOrderBean;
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
 * @description：换单 P
 */
@ActivityScope
public class ZJReplaceOrderPresenter extends BasePresenter<ZJReplaceOrderContract.Model, ZJReplaceOrderContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ZJReplaceOrderPresenter(ZJReplaceOrderContract.Model model, ZJReplaceOrderContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * 请求换单数据
     */
    public void requestZJReplaceOrderBeanMethod(Bundle bundle, Map<String, String> requestBody) {
        // Missing keys read as 0 and false, so an empty bundle is handled as a later load-more of
        // page 0, never as the first load or a refresh.
        final int page = bundle.getInt("page");
        final boolean isFirst = bundle.getBoolean("isFirst");
        // The request runs on io, and the second subscribeOn only moves doOnSubscribe to the main
        // thread for showLoading. retryWhen sits above that hook, so up to 3 retries, 2 seconds
        // apart, resubscribe the request without showing the indicator again.
        mModel.getZJReplaceOrderBeanMethod(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (isFirst) {
                        mRootView.showLoading();//显示进度条
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isFirst) {
                        mRootView.hideLoading();//隐藏进度条
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJReplaceOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJReplaceOrderBean zjReplaceOrderBean) {
                        // Each response ends exactly one view state: the first load clears the
                        // flag, page 1 ends a refresh, and any other page ends a load-more.
                        if (isFirst) {
                            mRootView.setIsFirst(false);
                        } else {
                            if (page == 1) {
                                mRootView.endRefresh();
                            } else {
                                mRootView.endLoadMore();
                            }
                        }
                        // Only code 200 counts as success, and any other code shows the error
                        // state on every page. A null or empty result shows no data on page 1 but
                        // only a message on later pages; for example, an empty page 3 gives
                        // endLoadMore and then the no-more message.
                        if (zjReplaceOrderBean.getCode() == 200) {
                            if (zjReplaceOrderBean.getResult() != null && zjReplaceOrderBean.getResult().size() > 0) {
                                mRootView.getReplaceOrderSuccess(zjReplaceOrderBean.getResult());
                            } else {
                                if (page == 1) {
                                    mRootView.displayNoData();
                                } else {
                                    mRootView.showMessage("没有更多了");
                                }

                            }
                        } else {
                            mRootView.displayErrorData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The handler sees the error first. A failed later page just ends
                        // load-more and keeps the list, while a failed first load or page 1
                        // refresh shows the error state.
                        super.onError(t);
                        if (isFirst) {
                            mRootView.setIsFirst(false);
                            mRootView.displayErrorData();
                        } else {
                            if (page == 1) {
                                mRootView.endRefresh();
                                mRootView.displayErrorData();
                            } else {
                                mRootView.endLoadMore();
                            }
                        }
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
