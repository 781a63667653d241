/*
 * Presenter that loads one page of history orders and maps each outcome onto view states for the
 * first load, pull-to-refresh and load-more. The page number and a first-load flag read from the
 * Bundle are captured by the callbacks, which use them to choose which indicator to stop and
 * whether an empty page means no data or no more items. The fetch runs on an IO thread with
 * retries, callbacks run on the main thread, and the subscription follows the view's lifecycle.
 * After the first load answers or fails, the view is told via setIsFirst(false).
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJAllHistoryOrderContract;
import com.welnonia.mvp.model.entity.ZJAllHistoryOrderBean;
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
public class ZJAllHistoryOrderPresenter extends BasePresenter<ZJAllHistoryOrderContract.Model, ZJAllHistoryOrderContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJAllHistoryOrderPresenter(ZJAllHistoryOrderContract.Model model, ZJAllHistoryOrderContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void requestZJAllHistoryOrderBeanMethod(Bundle bundle, Map<String, String> map) {
        // getInt yields 0 when "page" is absent, and 0 then follows the same paths as any page
        // other than 1, the load-more branches.
        int page = bundle.getInt("page");
        // getBoolean yields false when the key is absent, so no loading indicator is shown and the
        // refresh or load-more branches are taken.
        boolean isFirst = bundle.getBoolean("isFirst");
        mModel.getZJAllHistoryOrderBeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Refresh and load-more requests skip this, relying on the indicators later
                    // ended by endRefresh and endLoadMore.
                    if (isFirst) {
                        mRootView.showLoading();//首次加载时显示进度条
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ZJAllHistoryOrderBean>(mErrorHandler) {
                               @Override
                               public void onNext(ZJAllHistoryOrderBean zjAllHistoryOrderBean) {
                                   // The triggering indicator is stopped before the body is
                                   // inspected: page 1 means a pull-to-refresh, any other page a
                                   // load-more; on the first load only the flag is cleared.
                                   if (!isFirst) {
                                       if (page == 1) {
                                           mRootView.endRefresh();
                                       } else {
                                           mRootView.endLoadMore();
                                       }
                                   } else {
                                       mRootView.setIsFirst(false);
                                   }
                                   // A response that arrives normally but carries a code other
                                   // than 200 is shown as an error state.
                                   if (zjAllHistoryOrderBean.getCode() == 200) {
                                       // A null or empty list counts as empty: page 1 shows the
                                       // no-data state, while for example page 3 only shows the
                                       // "no more" message.
                                       if (zjAllHistoryOrderBean.getResult() != null && zjAllHistoryOrderBean.getResult().size() > 0) {
                                           mRootView.getAllHistoryOrderSuccess(zjAllHistoryOrderBean.getResult());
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
                                   // The superclass call hands the throwable to the RxErrorHandler
                                   // before the view state is adjusted.
                                   super.onError(t);
                                   // Mirrors onNext: a failed refresh stops the spinner and shows
                                   // the error state, while a failed load-more only ends the
                                   // load-more indicator.
                                   if (!isFirst) {
                                       if (page == 1) {
                                           //下拉刷新,结束
                                           mRootView.endRefresh();
                                           mRootView.displayErrorData();
                                       } else {
                                           mRootView.endLoadMore();
                                       }
                                   } else {
                                       // A failed first load still clears the first-load flag, so
                                       // the next request takes the refresh or load-more paths.
                                       mRootView.setIsFirst(false);
                                       mRootView.displayErrorData();
                                   }
                               }
                           }
                );
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
