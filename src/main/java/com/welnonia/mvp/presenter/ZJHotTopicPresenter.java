/*
 * Presenter for a paged hot topic list. requestZJHotTopicBeanMethod reads a page number and an
 * isFirst flag from the bundle, then requests a ZJHotTopicBean with the given parameters. On the
 * first load it shows the loading state and afterwards clears the view's first-load flag through
 * setIsFirst(false). Later loads end the refresh indicator for page 1 or the load-more indicator
 * for other pages. An empty result shows no data on page 1 and a "no more" message on later pages.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJHotTopicContract;
import com.welnonia.mvp.model.entity.ZJHotTopicBean;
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
 * 热门话题
 */
@ActivityScope
public class ZJHotTopicPresenter extends BasePresenter<ZJHotTopicContract.Model, ZJHotTopicContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJHotTopicPresenter(ZJHotTopicContract.Model model, ZJHotTopicContract.View rootView,
            RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * 获取热门话题
     */
    public void requestZJHotTopicBeanMethod(Bundle bundle,Map<String, String> stringStringMap) {
        // Bundle.getInt returns 0 and getBoolean returns false when the key is missing. A bare
        // bundle is therefore treated as a non-first load of page 0 and takes the load-more
        // branches below.
        final int page = bundle.getInt("page");
        final boolean isFirst = bundle.getBoolean("isFirst");
        // retryWhen is above doOnSubscribe, so the first-load showLoading runs once even if the
        // request is retried up to three times.
        mModel.getZJHotTopicBeanMethod(stringStringMap).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).doOnSubscribe(disposable -> {
            if (isFirst){
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {

        }).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<ZJHotTopicBean>(mErrorHandler) {
            @Override
            public void onNext(ZJHotTopicBean hotTopic) {
                // The indicator is settled before the response code is checked, so it stops even
                // when the server reports an error. Example: isFirst false, page 2, code 200 with
                // an empty list calls endLoadMore and then shows the message "没有更多了".
                if (isFirst){
                    mRootView.setIsFirst(false);
                }else{
                    if (page == 1){
                        mRootView.endRefresh();
                    }else{
                        mRootView.endLoadMore();
                    }
                }
                if (hotTopic.getCode() == 200){
                    if (hotTopic.getResult() != null && hotTopic.getResult().size() > 0){
                        mRootView.getHotTopicSuccess(hotTopic.getResult());
                    }else{
                        if (page == 1){
                            mRootView.displayNoData();
                        }else{
                            mRootView.showMessage("没有更多了");
                        }
                    }
                }else{
                    mRootView.displayErrorData();
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                // Only the first load and page 1 show the error state. A failed later page just
                // ends load-more and makes no other view call.
                if (isFirst){
                    mRootView.setIsFirst(false);
                    mRootView.displayErrorData();
                }else{
                    if (page == 1){
                        mRootView.endRefresh();
                        mRootView.displayErrorData();
                    }else{
                        mRootView.endLoadMore();
                    }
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
