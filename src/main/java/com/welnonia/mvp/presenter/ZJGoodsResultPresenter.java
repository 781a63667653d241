/*
 * Loads a paged goods result list from the model and routes it to the view. The request reads a
 * page number and a first-load flag from the bundle. It runs the model's stream on IO, retrying
 * failures, and shows a loading view on first load. On the main thread it then updates the list,
 * shows no-data or a message for an empty page, or shows the error view. Errors go first to the
 * shared RxErrorHandler, and onDestroy releases the injected references.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJGoodsResultContract;
import com.welnonia.mvp.model.entity.ZJGoodsResultBean;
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

@ActivityScope
public class ZJGoodsResultPresenter extends BasePresenter<ZJGoodsResultContract.Model, ZJGoodsResultContract.View> {
    /**
     * The injected handler is given to the ErrorHandleSubscriber; these fields are held until
     * onDestroy clears them.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJGoodsResultPresenter(ZJGoodsResultContract.Model model, ZJGoodsResultContract.View rootView,
            RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The bundle must be non-null; a missing "page" reads as 0 and a missing "isfrist" as false,
     * so a bare bundle takes the load-more branch.
     */
    public void requestZJGoodsResultBeanMethod(Bundle bundle, String url, Map<String, String> mapBean) {
        int meauId = bundle.getInt("page");
        boolean isfrist = bundle.getBoolean("isfrist");
        mModel.getZJGoodsResultBeanMethod(url, mapBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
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
                .subscribe(new ErrorHandleSubscriber<ZJGoodsResultBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJGoodsResultBean bean) {
                        // Any code other than 200 skips the refresh and load-more bookkeeping and
                        // shows the error view.
                        if (bean.getCode() == 200) {
                            if (isfrist) {
                                mRootView.setIsFrist(false);
                            } else {
                                // After the first load, page 1 ends a refresh and any other page,
                                // such as 4, ends a load-more.
                                if (meauId == 1) {
                                    mRootView.endRefresh();
                                } else {
                                    mRootView.endLoadMore();
                                }
                            }

                            List<ZJGoodsResultBean.ResultBean> list = bean.getResult();
                            if (list != null && list.size() > 0) {
                                // The raw cast requires getResult to return an ArrayList.
                                mRootView.setMyAdapter((ArrayList) list);
                            } else {
                                // A null or empty page 1 shows the no-data view; an empty later
                                // page only shows a message.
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
                        // The error reaches the RxErrorHandler first; the indicator bookkeeping
                        // then runs as in onNext, and the error view is shown whatever the page.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter no longer references these collaborators.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
