/*
 * Loads a goods-detail record and a guess-you-like list through the contract model and hands each
 * to the contract view. Both requests run on an IO thread with retries and report on the main
 * thread, bound to the view's lifecycle. Only the detail request drives the loading indicator and
 * the error state, while the like list fails quietly. onDestroy clears the injected references.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJGoodsInfoContract;
import com.welnonia.mvp.model.entity.ZJGoodsInfoBean;
import com.welnonia.mvp.model.entity.ZJGoodsLikeBean;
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
public class ZJGoodsInfoPresenter extends BasePresenter<ZJGoodsInfoContract.Model, ZJGoodsInfoContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ZJGoodsInfoPresenter(ZJGoodsInfoContract.Model model, ZJGoodsInfoContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * 优品商品详情
     */
    public void requestZJGoodsInfoBeanMethod(Bundle bundle,Map<String, String> map) {
        // The map goes to the model as request parameters. The later subscribeOn(main thread)
        // makes showLoading run on the main thread while the request subscribes on IO.
        // RetryWithDelay(3, 2) resubscribes up to 3 times, 2 seconds apart.
        mModel.getZJGoodsInfoBeanMethod(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after completion or a final error, so the indicator shown on subscribe
                    // is hidden on both paths.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJGoodsInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJGoodsInfoBean bean) {
                        if (bean.getCode() == 200) {
                            // Code 200 with a null result shows the empty state, and any other
                            // code shows the error state.
                            if (bean.getResult() != null) {
                                mRootView.getGoodsInfoSuccess(bean.getResult());
                            } else {
                                mRootView.displayNoData();
                            }
                        } else {
                            mRootView.displayErrorData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Shown after the base handler has reported the error, once retries are
                        // exhausted.
                        mRootView.displayErrorData();
                    }
                });
    }

    /**
     * 商品猜你喜欢
     */
    public void requestZJGoodsLikeBeanMethod(Bundle bundle,Map<String, String> map) {
        // Uses the same scheduling and retry as the detail request, but shows no loading
        // indicator.
        mModel.getZJGoodsLikeBeanMethod(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJGoodsLikeBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJGoodsLikeBean bean) {
                        // Only a 200 reply with a non-null result reaches the view. Other codes
                        // and null results are dropped without any view call.
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null) {
                                mRootView.getGoodsLikeSuccess(bean.getResult());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors go only to the base handler, and the view is not told.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter stops holding these objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
