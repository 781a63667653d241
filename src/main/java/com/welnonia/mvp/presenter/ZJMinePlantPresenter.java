/*
 * Loads one page of plant entries through the model and routes the result to the view on the main
 * thread. requestZJMinePlantBeanMethod reads a page number and a first-load flag from the Bundle.
 * It runs the model call on an io thread with retries and subscribes through an
 * ErrorHandleSubscriber, so failures also reach the shared RxErrorHandler. The two values decide
 * which indicator the view is told to close: the first-load state, the pull-to-refresh for page 1,
 * or load-more for later pages. Empty results and non-200 codes map to the no-data, no-more and
 * error states.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJMinePlantContract;
import com.welnonia.mvp.model.entity.ZJMinePlantBean;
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
public class ZJMinePlantPresenter extends BasePresenter<ZJMinePlantContract.Model, ZJMinePlantContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber; onError calls the superclass first, so this handler
     * sees a failure before the view is updated.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJMinePlantPresenter(ZJMinePlantContract.Model model, ZJMinePlantContract.View rootView
        , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void requestZJMinePlantBeanMethod(Bundle bundle, Map<String, String> parmsMap) {
        // Bundle.getInt returns 0 when the key is absent, and 0 is not 1, so a missing page is
        // handled like a load-more page.
        final int page = bundle.getInt("page");
        // A missing key reads as false, so the request then follows the refresh/load-more path and
        // shows no loading view.
        final boolean isFirst = bundle.getBoolean("isFirst");
        // RetryWithDelay(3, 2) resubscribes up to three times, 2 seconds apart, before an error
        // reaches onError. The second subscribeOn moves the doOnSubscribe step to the main thread,
        // so showLoading touches the view there while the model call stays on io.
        mModel.getZJMinePlantBeanMethod(parmsMap)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(3, 2))
            .doOnSubscribe(disposable -> {
                // Only the first load shows the loading view; later requests rely on endRefresh or
                // endLoadMore instead.
                if (isFirst) mRootView.showLoading();
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(() -> {
            })
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<ZJMinePlantBean>(mErrorHandler) {
                @Override
                public void onNext(ZJMinePlantBean myCachePlantBean) {
                    // The indicator is closed before the data is applied. A first load only clears
                    // the view's first-load flag, while later requests close the refresh indicator
                    // for page 1 and the load-more indicator otherwise.
                    if (isFirst) {
                        mRootView.setIsFirst(false);
                    } else {
                        if (page == 1) {
                            mRootView.endRefresh();
                        } else {
                            mRootView.endLoadMore();
                        }
                    }
                    // Only code 200 counts as success; any other code shows the error view on
                    // every page, after the indicator was already closed above.
                    if (myCachePlantBean.getCode() == 200) {
                        if (myCachePlantBean.getResult() != null && myCachePlantBean.getResult().size() > 0) {
                            mRootView.getMinePlantSuccess(myCachePlantBean.getResult());
                        } else {
                            // Example: page 3, not a first load, code 200 with an empty result
                            // calls endLoadMore and then shows the "no more" message; the same
                            // empty result on page 1 shows the no-data view instead.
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
                    super.onError(t);
                    // On failure, a first load and a page-1 refresh both switch to the error view,
                    // while a failed later page only closes the load-more indicator, so no error
                    // view is shown for it.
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


    /**
     * Runs the base teardown first, then drops the handler and context references this presenter
     * holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
