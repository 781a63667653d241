/*
 * Loads the discover tab's recommendation list and its paged boutique list, and turns each
 * response into view callbacks on the main thread. Both requests use the same RxJava chain: the io
 * scheduler for the model call, RetryWithDelay(3, 2) resubscription, main-thread observation, and
 * error delivery to the injected RxErrorHandler. The boutique request reads page and isFirst from
 * the Bundle. It uses them to choose between the first-load, pull-refresh and load-more paths for
 * loading indicators, empty results and errors. onDestroy releases the constructor-held references
 * after the base cleanup.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJTabDiscoverContract;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBean;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBoutiqueBean;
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
public class ZJTabDiscoverPresenter extends BasePresenter<ZJTabDiscoverContract.Model, ZJTabDiscoverContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJTabDiscoverPresenter(ZJTabDiscoverContract.Model model, ZJTabDiscoverContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * A code-200 response with a non-empty list goes to getRecommendSuccess. A null or empty list,
     * or any other code, calls noRecommend. A failed request only reaches the error handler, so
     * the view gets neither callback in that case.
     */
    public void requestZJTabDiscoverBeanMethod(Bundle param, Map<String, String> queryMap) {
        mModel.getZJTabDiscoverBeanMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJTabDiscoverBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabDiscoverBean bean) {
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null && bean.getResult().size() > 0) {
                                mRootView.getRecommendSuccess(bean.getResult());
                            } else {
                                mRootView.noRecommend();
                            }
                        } else {
                            mRootView.noRecommend();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void requestZJTabDiscoverBoutiqueMethod(Bundle param, Map<String, String> queryMap) {
        // param must be non-null. Missing keys read as page 0 and isFirst false. Page 0 then
        // follows the load-more branches, because only page 1 counts as a refresh. Both values are
        // read once here and captured by the callbacks below.
        int page = param.getInt("page");
        boolean isFirst = param.getBoolean("isFirst");
        mModel.getZJTabDiscoverBoutiqueMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because of the later subscribeOn(mainThread),
                    // so showLoading is called on the UI thread, and only for the first load.
                    if (isFirst) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJTabDiscoverBoutiqueBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabDiscoverBoutiqueBean bean) {
                        // A first load only flips the view's isFirst flag. Otherwise the
                        // pull-refresh indicator (page 1) or the load-more indicator is closed
                        // before the data is handled.
                        if (isFirst) {
                            mRootView.setIsFirst(false);
                        } else {
                            if (page == 1) {
                                mRootView.endRefresh();
                            } else {
                                mRootView.endLoadMore();
                            }
                        }
                        // Example: with isFirst false, page 3 and a code-200 response holding an
                        // empty list, endLoadMore runs and then the fixed no-more message is shown
                        // instead of displayNoData. A non-200 code shows error data on any page.
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null && bean.getResult().size() > 0) {
                                mRootView.getBoutiqueSuccess(bean.getResult());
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
                        // On failure, both the first load and page 1 show error data. A failed
                        // later page only stops the load-more indicator, with no error display.
                        if (isFirst) {
                            mRootView.setIsFirst(false);
                            mRootView.displayErrorData();
                        } else {
                            if (page == 1) {
                                mRootView.displayErrorData();
                                mRootView.endRefresh();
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
        // These references are dropped only after super.onDestroy has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
