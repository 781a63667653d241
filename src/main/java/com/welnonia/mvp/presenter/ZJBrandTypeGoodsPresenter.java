/*
 * Loads a paged list of brand goods through the contract model and pushes it to the contract view.
 * The request reads "page" and "isFirst" from a Bundle. On the first load it shows a loading
 * indicator when subscribed and hides it after the stream ends. Otherwise it closes the
 * pull-to-refresh for page 1 or the load-more for later pages. The model call runs on the io
 * scheduler with retries, results arrive on the main thread, and errors pass through the injected
 * RxErrorHandler before the view reacts.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJBrandTypeGoodsContract;
import com.welnonia.mvp.model.entity.ZJBrandTypeGoodsBean;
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
public class ZJBrandTypeGoodsPresenter extends BasePresenter<ZJBrandTypeGoodsContract.Model, ZJBrandTypeGoodsContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ZJBrandTypeGoodsPresenter(ZJBrandTypeGoodsContract.Model model, ZJBrandTypeGoodsContract.View rootView,
            RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    //获取品牌商品
    public void requestZJBrandTypeGoodsBeanMethod(Bundle bundle, Map<String, String> requestBody) {
        // Missing keys read as 0 and false, so a bundle without "page" takes the load-more branch
        // rather than the refresh branch.
        final int page = bundle.getInt("page");
        final boolean isFirst = bundle.getBoolean("isFirst");
        mModel.getZJBrandTypeGoodsBeanMethod(requestBody)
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
                    // Runs after completion or the final error reaches the subscriber, so the
                    // loading indicator stays up through every retry and is hidden only once a
                    // result or error has been delivered.
                    if (isFirst){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJBrandTypeGoodsBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJBrandTypeGoodsBean bean) {
                        // The indicator is closed before the reply code is checked, so a non-200
                        // reply still ends the refresh or load-more.
                        if (isFirst) {
                            mRootView.setIsFirst(false);
                        } else {
                            if (page==1) {
                                mRootView.endRefresh();
                            } else {
                                mRootView.endLoadMore();
                            }
                        }
                        // For example, page 1 with an empty list shows the no-data screen, page 2
                        // with an empty list only shows the "没有更多了" toast, and any code other than
                        // 200 shows the error screen whatever the page.
                        if (bean.getCode() == 200) {
                            if (bean.getResult()!=null && bean.getResult().size()>0) {
                                mRootView.getBrandGoodsListSuccess(bean.getResult());
                            } else {
                                if (page==1){
                                    mRootView.displayNoData();
                                }else {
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
                        if (isFirst) {
                            mRootView.setIsFirst(false);
                            mRootView.displayErrorData();
                        } else {
                            // Only a failed first load or page-1 refresh swaps in the error
                            // screen; a failed load-more just stops its indicator and keeps the
                            // goods already listed.
                            if (page==1) {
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
        // After this, a new request would pass a null error handler to its subscriber, so none
        // should start once the presenter is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
