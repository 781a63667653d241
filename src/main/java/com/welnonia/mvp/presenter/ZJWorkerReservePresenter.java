/*
 * Drives two model requests for a worker reservation screen and reports their outcomes to the
 * view. Both requests run the model's Observable on the io scheduler, deliver results on the main
 * thread, are tied to the view's lifecycle through RxUtils, and send failures to an
 * ErrorHandleSubscriber built on mErrorHandler. The reservation request shows a loading state and
 * never retries. The service-type request retries and shows no loading. A response counts as a
 * success only when its code equals 200, and onDestroy drops the injected references.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJWorkerReserveContract;
import com.welnonia.mvp.model.entity.ZJAllWorkerFilter;
import com.welnonia.mvp.model.entity.ZJWorkerReserveBean;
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
public class ZJWorkerReservePresenter extends BasePresenter<ZJWorkerReserveContract.Model, ZJWorkerReserveContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJWorkerReservePresenter(ZJWorkerReserveContract.Model model, ZJWorkerReserveContract.View rootView,
            RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Sends the reservation parameters through the model, and the view either learns of success or
     * shows the server's message.
     */
    public void requestZJWorkerReserveBeanMethod(Bundle bundle, Map<String, String> paramsMap) {
        // RetryWithDelay(0,0) allows zero retries, so a failure goes straight to onError.
        mModel.getZJWorkerReserveBeanMethod(paramsMap)
                .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0,0))
                .doOnSubscribe(disposable -> {
                    // The subscribeOn(mainThread) below is the one nearest the subscriber, so this
                    // callback, and showLoading, run on the main thread while the upstream keeps
                    // the io scheduler.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after onNext/onComplete or onError, so loading is hidden after any
                    // terminal event.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJWorkerReserveBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJWorkerReserveBean updateBioEntity) {
                        // A code of 200 is the only success case, and any other code surfaces
                        // getMsg() to the user, for example 500 with its message text.
                        if(updateBioEntity.getCode() == 200){
                            mRootView.reserveWorkerSuccess();
                        }else{
                            mRootView.showMessage(updateBioEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Delegates to ErrorHandleSubscriber, which passes the throwable to
                        // mErrorHandler.
                        super.onError(e);
                    }
                });
    }


    /**
     * Fetches the service-type filter data and hands getResult() to the view on a 200 code.
     */
    public void requestZJWorkerReserveServeTypeBeanMethod(Bundle bundle, Map<String, String> paramsMap) {
        // Retries up to three times with a delay of 2 between attempts before the error reaches
        // onError.
        mModel.getZJWorkerReserveServeTypeBeanMethod(paramsMap)
                .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJAllWorkerFilter>(mErrorHandler) {
                    @Override
                    public void onNext(ZJAllWorkerFilter updateBioEntity) {
                        // A code other than 200 makes no view call at all.
                        if(updateBioEntity.getCode() == 200){
                            mRootView.getServerTypeSuccess(updateBioEntity.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling these after destroy stops the presenter from holding the handler, app manager
        // and application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
