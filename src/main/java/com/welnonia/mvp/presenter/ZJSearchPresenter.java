/*
 * Runs a paged search through the model and feeds the results to the view.
 * requestZJSearchBeanMethod reads only a page number from the Bundle. Page 1 is the initial
 * search: it alone shows and hides the loading indicator and shows empty or error states. Any
 * later page ends the view's load-more state. onDestroy clears the injected helpers after the base
 * teardown.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJSearchContract;
import com.welnonia.mvp.model.entity.ZJAllWorkerBean;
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
 * @description：搜索 P
 */
@ActivityScope
public class ZJSearchPresenter extends BasePresenter<ZJSearchContract.Model, ZJSearchContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ZJSearchPresenter(ZJSearchContract.Model model, ZJSearchContract.View rootView
            , RxErrorHandler handler, Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * 请求搜索人员数据
     */
    public void requestZJSearchBeanMethod(Bundle bundle, Map<String, String> requestBody) {
        // A missing key reads as 0, which is not 1, so such a call behaves as a load-more: no
        // indicator, and endLoadMore on every result or error.
        final int page = bundle.getInt("page");
        // The io subscribeOn governs the request, and the main-thread one runs doOnSubscribe for
        // showLoading. Retries (up to 3, 2 seconds apart) sit above that hook, so they do not show
        // the indicator again.
        mModel.getZJSearchBeanMethod(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (page == 1) {
                        mRootView.showLoading();//显示进度条
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (page == 1) {
                        mRootView.hideLoading();//隐藏进度条
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJAllWorkerBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJAllWorkerBean zjSearchBean) {
                        // Page 1 ends no refresh or load-more state; only the loading indicator,
                        // hidden in doAfterTerminate, tracks it.
                        if (page != 1) {
                            mRootView.endLoadMore();
                        }
                        // Non-200 codes show the error state on any page, even during load-more.
                        // With 200, an empty or null list gives no data on page 1 and the no-more
                        // message on later pages.
                        if (zjSearchBean.getCode() == 200) {
                            if (zjSearchBean.getResult() != null && zjSearchBean.getResult().size() > 0) {
                                mRootView.getSearchWorkerDataSuccess(zjSearchBean.getResult());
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
                        // After the handler sees the error, a failed page 1 shows the error state,
                        // while a failed later page only ends load-more and leaves the shown list.
                        super.onError(t);
                        if (page != 1) {
                            mRootView.endLoadMore();
                        } else {
                            mRootView.displayErrorData();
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
