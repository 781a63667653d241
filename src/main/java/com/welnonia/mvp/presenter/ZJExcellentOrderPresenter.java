/*
 * Fetches one page of excellent orders from the contract model and routes the outcome to the
 * contract view. The request runs on an IO thread with retries and reports on the main thread,
 * bound to the view's lifecycle. A page number and a first-load flag read from a Bundle choose
 * between the first-load, refresh and load-more paths. onDestroy clears the injected references.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJExcellentOrderContract;
import com.welnonia.mvp.model.entity.ZJExcellentOrderBean;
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
public class ZJExcellentOrderPresenter extends BasePresenter<ZJExcellentOrderContract.Model, ZJExcellentOrderContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ZJExcellentOrderPresenter(ZJExcellentOrderContract.Model model, ZJExcellentOrderContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void requestZJExcellentOrderBeanMethod(Bundle bundle,Map<String, String> map){
        // A missing "page" reads as 0 and a missing "isFirst" as false, so such a call takes the
        // load-more path and shows no loading indicator.
        int page = bundle.getInt("page");
        boolean isFirst = bundle.getBoolean("isFirst");
        // The later subscribeOn(main thread) only moves doOnSubscribe onto the main thread, while
        // the request itself still subscribes on IO. RetryWithDelay(3, 2) resubscribes up to 3
        // times, 2 seconds apart, before the error reaches onError.
        mModel.getZJExcellentOrderBeanMethod(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (isFirst) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJExcellentOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJExcellentOrderBean bean) {
                        // The indicators close before the response code is checked, so they also
                        // end on a non-200 reply.
                        if (isFirst) {
                            mRootView.setIsFirst(false);
                        } else {
                            if (page == 1) {
                                mRootView.endRefresh();
                            } else {
                                mRootView.endLoadMore();
                            }
                        }
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null && bean.getResult().size() > 0) {
                                mRootView.getExcellentOrderSuccess(bean.getResult());
                            } else {
                                // With code 200 and a null or empty list, page 1 shows the empty
                                // state. Page 3 instead only shows a no-more message and keeps the
                                // rows already listed.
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
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Once retries fail, the base handler reports the error first. A first
                        // load or a page-1 refresh then shows the error state, while a failed
                        // later page only ends load-more.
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
        // Cleared after the base teardown so the presenter stops holding these objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
