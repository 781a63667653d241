/*
 * Fetches two pieces of splash-screen data through the contract model and handles the results on
 * the main thread. One request stores an access token in the static Contants.TOKEN. The other
 * hands the view either an ad image address or a failure signal. Both requests use the same RxJava
 * chain: the model call runs on the io scheduler, is resubscribed through RetryWithDelay(3, 2), is
 * observed on the main thread, and passes its errors to the injected RxErrorHandler through
 * ErrorHandleSubscriber. onDestroy drops the references the constructor took, after the base
 * cleanup.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.welnonia.app.config.Contants;
import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJSplashContract;
import com.welnonia.mvp.model.entity.ZJAdBean;
import com.welnonia.mvp.model.entity.ZJSplashBean;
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
public class ZJSplashPresenter extends BasePresenter<ZJSplashContract.Model, ZJSplashContract.View> {
    /**
     * Every stream error reaches this handler through the subscribers' super.onError calls. It is
     * set to null in onDestroy, so a request started after that would pass null to
     * ErrorHandleSubscriber.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJSplashPresenter(ZJSplashContract.Model model, ZJSplashContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The result only changes shared static state and no view method is called. The token is
     * replaced only when the code is 200, the result is non-null and access_token is non-empty;
     * any other response or an error leaves the previous Contants.TOKEN in place.
     */
    public void requestZJSplashBeanMethod(Bundle param, Map<String, String> queryMap) {
        mModel.getZJSplashBeanMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJSplashBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJSplashBean bean) {
                        // Example: a code-200 response whose access_token is empty passes this
                        // check but fails the next one, so the stored token stays unchanged.
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getAccess_token())) {
                                Contants.TOKEN = bean.getResult().getAccess_token();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Each response leads to exactly one view callback. getAdImgInfoSuccess receives the pic URL
     * only when the code is 200, the result is non-null and pic is non-empty. For example, code
     * 200 with an empty pic, or code 500, leads to getAdImgInfoFailed.
     */
    public void requestZJAdBeanMethod(Bundle param, Map<String, String> queryMap) {
        mModel.getZJAdBeanMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJAdBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJAdBean bean) {
                        if (bean.getCode() == 200) {
                            if(bean.getResult() != null){
                                String adImgUrl = bean.getResult().getPic();
                                if(!TextUtils.isEmpty(adImgUrl)){
                                    mRootView.getAdImgInfoSuccess(adImgUrl);
                                }else{
                                    mRootView.getAdImgInfoFailed();
                                }
                            }else{
                                mRootView.getAdImgInfoFailed();
                            }
                        } else {
                            mRootView.getAdImgInfoFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // The view is told of the failure after the error handler has run, so a
                        // network error ends in the same callback as a bad response.
                        mRootView.getAdImgInfoFailed();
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
