/*
 * Sends a line-remit request through the model, shows a loading state around it, and tells the
 * view whether it succeeded. Only a response code of 200 counts as success. Network work runs on
 * the IO scheduler while view calls run on the main thread. onDestroy drops the references the
 * presenter holds.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJLineRemitContract;
import com.welnonia.mvp.model.entity.ZJLineRemitBean;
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
public class ZJLineRemitPresenter extends BasePresenter<ZJLineRemitContract.Model, ZJLineRemitContract.View> {


    /**
     * Handed to each request's subscriber and cleared in onDestroy, so a request made after that
     * passes a null handler.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ZJLineRemitPresenter(ZJLineRemitContract.Model model, ZJLineRemitContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void requestZJLineRemitBeanMethod(Bundle bundle, Map<String, String> map) {
        mModel.getZJLineRemitBeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe((disposable) -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJLineRemitBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJLineRemitBean zjLineRemitBean) {
                        // Any other code, for example 500, is reported as a failed submission
                        // through onNext rather than as an error.
                        if (zjLineRemitBean.getCode() == 200) {
                            mRootView.submitSuccess();
                        } else {
                            mRootView.submitFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The error handler processes the throwable before the view is told. This
                        // is reached only after the retries are used up.
                        super.onError(t);
                        mRootView.submitFailed();

                    }
                });
    }


@Override
        public void onDestroy() {
        super.onDestroy();
        // Nulling these releases the presenter's references once the view is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        }
        }
