/*
 * Loads one page of the other-order list for a paged screen and routes the outcome to the view.
 * The caller passes a Bundle holding a page number and a first-load flag, along with the request
 * parameters. The model's observable runs on an IO thread with retries, is bound to the view's
 * lifecycle, and delivers on the main thread. In both the success and the error callbacks, those
 * two flags decide whether the view ends a refresh, ends a load-more or leaves its first-load
 * state. They then decide whether it shows rows, an empty state, a no-more message or an error
 * state.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJOtherOrderContract;
import com.welnonia.mvp.model.entity.ZJOtherOrderBean;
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
public class ZJOtherOrderPresenter extends BasePresenter<ZJOtherOrderContract.Model, ZJOtherOrderContract.View> {
    /**
     * Error handler passed to each ErrorHandleSubscriber so failures are reported through it;
     * cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJOtherOrderPresenter(ZJOtherOrderContract.Model model, ZJOtherOrderContract.View rootView,
            RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }


    /**
    * ---------------------------------------- 请求订单列表数据 ----------------------------------------
    */
    public void requestZJOtherOrderBeanMethod(Bundle savedInstanceState, Map<String, String> dataParams){
        // savedInstanceState must be non-null because it is read at once. A missing "page" reads
        // as 0, which is not 1, so such a call is handled as a load-more page rather than a
        // refresh.
        int page = savedInstanceState.getInt("page");
        boolean isFirst = savedInstanceState.getBoolean("isFirst");
        mModel.getZJOtherOrderBeanMethod(dataParams)
            .subscribeOn(Schedulers.io())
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
            .subscribe(new ErrorHandleSubscriber<ZJOtherOrderBean>(mErrorHandler) {
                @Override
                public void onNext(ZJOtherOrderBean data) {
                    // A first load only clears the view's first-load flag, so the view's later
                    // calls are expected to pass isFirst false. After that, page 1 means a
                    // pull-to-refresh finished and any other page means a load-more finished.
                    if(isFirst) {
                        mRootView.setIsFirst(false);
                    } else {
                        if(page == 1) {
                            mRootView.endRefresh();
                        } else {
                            mRootView.endLoadMore();
                        }
                    }

                    if(data.getCode() == 200) {
                        // Example: isFirst false, page 2, code 200 and an empty list ends the
                        // load-more and shows the no-more message. The same response with page 1
                        // ends the refresh and shows the empty state instead.
                        if(data.getResult() != null && data.getResult().size() > 0) {
                            mRootView.getOtherOrderSuccess(data.getResult());
                        } else {
                            if(page == 1) {
                                mRootView.displayNoData();
                            } else {
                                mRootView.showMessage("没有更多了");
                            }
                        }
                    } else {
                        // Any code other than 200 goes to the error state, whatever the page.
                        mRootView.displayErrorData();
                    }
                }

                @Override
                public void onError(@NonNull Throwable t) {
                    // super.onError hands the failure to the injected RxErrorHandler before the
                    // view is updated.
                    super.onError(t);
                    if(isFirst) {
                        mRootView.setIsFirst(false);
                        mRootView.displayErrorData();
                    } else {
                        // A failed refresh of page 1 ends the refresh and shows the error state. A
                        // failed load-more only ends the load-more and shows no error state.
                        if(page == 1) {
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
        // The references are dropped only after the base class teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
