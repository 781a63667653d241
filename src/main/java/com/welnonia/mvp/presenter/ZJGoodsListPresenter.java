/*
 * Loads a goods list page and, separately, filter-menu data from the model, and routes each result
 * to the view. Each request runs the model's stream on the IO scheduler and delivers results and
 * errors on the main thread. At subscription it shows a loading view: for the menu every time, for
 * the list only on first load. List requests read a page number and a first-load flag from the
 * bundle. These decide whether to clear the first-load state, end a refresh or end a load-more,
 * and whether an empty page means no data or no more data.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJGoodsListContract;
import com.welnonia.mvp.model.entity.ZJGoodsListBean;
import com.welnonia.mvp.model.entity.ZJSkuBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * One presenter per activity scope; the model and view passed to super are read as mModel and
 * mRootView below.
 */
@ActivityScope
public class ZJGoodsListPresenter extends BasePresenter<ZJGoodsListContract.Model, ZJGoodsListContract.View> {
    /**
     * The injected handler is given to each ErrorHandleSubscriber; these fields are held until
     * onDestroy clears them.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJGoodsListPresenter(ZJGoodsListContract.Model model, ZJGoodsListContract.View rootView,
            RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The bundle must be non-null; a missing "page" reads as 0 and a missing "isfrist" as false,
     * so a bare bundle takes the load-more branch. meauId 1 marks the first page.
     */
    public void requestZJGoodsListBeanMethod(Bundle bundle, String url, Map<String, String> mapBean) {
        int meauId = bundle.getInt("page");
        boolean isfrist = bundle.getBoolean("isfrist");
        mModel.getZJGoodsListBeanMethod(url, mapBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> {
                    if (isfrist) {
                        mRootView.showListLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJGoodsListBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJGoodsListBean bean) {
                        // Only code 200 runs the bookkeeping and list update; any other code goes
                        // straight to displayErrorData without ending a refresh or load-more.
                        if (bean.getCode() == 200) {
                            if (isfrist) {
                                // The first load only clears the view's flag, so later calls take
                                // the refresh or load-more branch: page 1 ends a refresh, any
                                // other page such as 2 ends a load-more.
                                mRootView.setIsFrist(false);
                            } else {
                                if (meauId == 1) {
                                    mRootView.endRefresh();
                                } else {
                                    mRootView.endLoadMore();
                                }
                            }

                            List<ZJGoodsListBean.ResultBean> list = bean.getResult();
                            if (list != null && list.size() > 0) {
                                // The raw cast requires getResult to return an ArrayList.
                                mRootView.setMyAdapter((ArrayList) list);
                            } else {
                                // A null or empty result on page 1 shows the no-data view; on a
                                // later page such as 3 only a message is shown.
                                if (meauId == 1) {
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
                        // super.onError hands the throwable to the RxErrorHandler; the same
                        // bookkeeping as onNext then runs before the error view is shown for every
                        // page.
                        super.onError(t);
                        if (isfrist) {
                            mRootView.setIsFrist(false);
                        } else {
                            if (meauId == 1) {
                                mRootView.endRefresh();
                            } else {
                                mRootView.endLoadMore();
                            }
                        }
                        mRootView.displayErrorData();
                    }
                });
    }

    /**
     * The menu loading view is shown on every subscription and no page bookkeeping is done; code
     * 200 fills the menu, any other code shows the empty menu view.
     */
    public void requestZJGoodsFilerListBeanMethod(Bundle bundle, String url, Map<String, String> map) {
        mModel.getZJGoodsFilerListBeanMethod(url, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .doOnSubscribe(disposable -> mRootView.showListLoadingMenu())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJSkuBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJSkuBean skuBean) {
                        if (skuBean.getCode() == 200) {
                            mRootView.setMenuData(skuBean);
                        } else {
                            mRootView.displayNoDataMenu();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.displayErrorDataMenu();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after super.onDestroy drops the presenter's references to the handler,
        // application and manager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
