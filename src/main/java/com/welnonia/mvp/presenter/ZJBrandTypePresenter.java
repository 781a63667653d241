/*
 * Loads the brand-type list for a screen and sends the outcome to the view.
 * requestZJBrandTypeBeanMethod asks the model for a ZJBrandTypeBean, runs the request on the io
 * scheduler with retries and delivers the result on the main thread. It then maps the response
 * code and the list size to one of three view callbacks. The error handler, Application and
 * AppManager come in through the injected constructor and are released in onDestroy.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJBrandTypeContract;
import com.welnonia.mvp.model.entity.ZJBrandTypeBean;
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
public class ZJBrandTypePresenter extends BasePresenter<ZJBrandTypeContract.Model,ZJBrandTypeContract.View>{
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJBrandTypePresenter(ZJBrandTypeContract.Model model, ZJBrandTypeContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Only the parameter map reaches the model. showLoading runs once, when the chain is
     * subscribed, before the first attempt.
     */
    public void requestZJBrandTypeBeanMethod(Bundle params, Map<String, String> parameter) {
        mModel.getZJBrandTypeBeanMethod(parameter)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable ->
                        mRootView.showLoading()
                )

                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() ->{
                        }
                )
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJBrandTypeBean>(mErrorHandler){
                    @Override
                    public void onNext(ZJBrandTypeBean bean) {
                        // Example: code 200 with a three-item result calls getBrandTypeSuccess.
                        // Code 200 with a null or empty result calls displayNoData. Any other
                        // code, such as 500, calls displayErrorData.
                        if (bean.getCode() == 200){
                            if (bean.getResult() != null && bean.getResult().size()>0) {
                                mRootView.getBrandTypeSuccess(bean.getResult());
                            }else {
                                mRootView.displayNoData();
                            }
                        }else {
                            mRootView.displayErrorData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError passes the throwable to mErrorHandler first. The view then
                        // shows the same error state it shows for a non-200 code.
                        super.onError(e);
                        mRootView.displayErrorData();
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared after the base class cleanup, so the presenter keeps no
        // handler, application or manager once the screen is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
