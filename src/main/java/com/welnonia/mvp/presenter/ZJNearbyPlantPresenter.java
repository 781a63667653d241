/*
 * Loads one page of nearby plant entries and drives the view's list states. The page number and an
 * error-refresh flag are read from the Bundle, the model call runs on an io thread with up to
 * three delayed retries, and the response is delivered on the main thread through an
 * ErrorHandleSubscriber. The error-refresh flag alone controls the loading view, which is shown on
 * subscribe and hidden after the stream terminates, while the page number picks which list
 * indicator to close. Non-200 codes, empty pages and failures map to the error, no-data and
 * no-more states.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJNearbyPlantContract;
import com.welnonia.mvp.model.entity.ZJNearbyPlantBean;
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
public class ZJNearbyPlantPresenter extends BasePresenter<ZJNearbyPlantContract.Model, ZJNearbyPlantContract.View> {
    /**
     * Given to each request's ErrorHandleSubscriber; onError calls the superclass first, so this
     * handler sees the failure before the view is updated.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJNearbyPlantPresenter(ZJNearbyPlantContract.Model model, ZJNearbyPlantContract.View rootView
        , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void requestZJNearbyPlantBeanMethod(Bundle bundle, Map<String, String> parmsMap) {
        // An absent key gives 0, which takes the load-more branches, since only page 1 counts as a
        // refresh.
        final int page = bundle.getInt("page");
        // An absent key reads as false, so no loading view is shown or hidden for this request.
        final boolean isErrorRefresh = bundle.getBoolean("isErrorRefresh");
        // The second subscribeOn makes the doOnSubscribe step run on the main thread, so
        // showLoading is called there while the model call itself stays on io.
        mModel.getZJNearbyPlantBeanMethod(parmsMap)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(3, 2))
            .doOnSubscribe(disposable -> {
                if (isErrorRefresh) mRootView.showLoading();
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(() -> {
                // doAfterTerminate runs after the success or the error handling has finished, so
                // the loading view is hidden on both paths.
                if (isErrorRefresh) mRootView.hideLoading();
            })
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<ZJNearbyPlantBean>(mErrorHandler) {
                @Override
                public void onNext(ZJNearbyPlantBean zJNearbyPlantBean) {
                    // Only a delivered response clears the view's error-refresh flag; the onError
                    // path leaves it unchanged.
                    if (isErrorRefresh) {
                        mRootView.isErrorRefresh(false);
                    }
                    // Unlike ZJMinePlantPresenter, the indicator is closed on every response,
                    // including one that follows an error refresh.
                    if (page == 1) {
                        mRootView.endRefresh();
                    } else {
                        mRootView.endLoadMore();
                    }
                    // Example: page 2 with code 200 and an empty result ends load-more and shows
                    // the "no more" message; page 1 with the same data shows the no-data view; a
                    // non-200 code shows the error view on every page.
                    if (zJNearbyPlantBean.getCode() == 200) {
                        if (zJNearbyPlantBean.getResult() != null && zJNearbyPlantBean.getResult().size() > 0) {
                            mRootView.getNearbyPlantSuccess(zJNearbyPlantBean.getResult());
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
                    super.onError(t);
                    // A failed page 1 closes the refresh indicator and shows the error view; a
                    // failed later page only closes load-more.
                    if (page == 1) {
                        mRootView.endRefresh();
                        mRootView.displayErrorData();
                    } else {
                        mRootView.endLoadMore();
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
