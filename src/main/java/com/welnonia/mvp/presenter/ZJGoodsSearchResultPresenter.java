/*
 * Presenter for goods search results. requestZJGoodsSearchResultBeanMethod asks the model for a
 * ZJGoodsSearchResultBean with the given parameters and shows the view's loading state while the
 * request runs. It sends the outcome to one of three view calls: results, no data or error. Failed
 * requests are retried first, then passed to the injected RxErrorHandler and shown as an error.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJGoodsSearchResultContract;
import com.welnonia.mvp.model.entity.ZJGoodsSearchResultBean;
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
 * 商品搜索结果
 */
@ActivityScope
public class ZJGoodsSearchResultPresenter extends BasePresenter<ZJGoodsSearchResultContract.Model, ZJGoodsSearchResultContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJGoodsSearchResultPresenter(ZJGoodsSearchResultContract.Model model, ZJGoodsSearchResultContract.View rootView,
            RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * 获取搜索数据
     */
    public void requestZJGoodsSearchResultBeanMethod(Bundle bundle,Map<String, String> stringStringMap) {
        // retryWhen sits above doOnSubscribe, so a retry resubscribes only to the model call.
        // showLoading therefore runs once per request, not once per attempt, and the second
        // subscribeOn makes it run on the main thread. RetryWithDelay(3, 2) allows up to three
        // retries, two seconds apart.
        mModel.getZJGoodsSearchResultBeanMethod(stringStringMap).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).doOnSubscribe(disposable -> {
            mRootView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
            mRootView.hideLoading();
        }).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<ZJGoodsSearchResultBean>(mErrorHandler) {
            @Override
            public void onNext(ZJGoodsSearchResultBean menuBean) {
                // A 200 code with a null or empty result list counts as no data. Any other code is
                // shown as an error, whatever the result holds.
                if (menuBean.getCode() == 200 ){
                    if (menuBean.getResult() != null && menuBean.getResult().size()>0){
                        mRootView.getGoodsSearchSuccess(menuBean.getResult());
                    }else{
                        mRootView.displayNoData();
                    }
                }else{
                    mRootView.displayErrorData();
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.displayErrorData();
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
