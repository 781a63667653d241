/*
 * Sends one upload request through the model, carrying a parameter map and an avatar part, and
 * reports the outcome to the Mine tab view. The RxJava chain runs the network call on the io
 * scheduler and retries it on error. It shows the loading indicator on the main thread at
 * subscription and hides it after the stream ends. The subscription is also tied to the view's
 * lifecycle. onDestroy drops the handler, application and app manager references once the base
 * presenter has been torn down.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJTabMineContract;
import com.welnonia.mvp.model.entity.ZJTabMineBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import retrofit2.http.QueryMap;

@ActivityScope
public class ZJTabMinePresenter extends BasePresenter<ZJTabMineContract.Model, ZJTabMineContract.View> {
    /**
     * The error handler is shared by every subscriber created in requestZJTabMineBeanMethod;
     * onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJTabMinePresenter(ZJTabMineContract.Model model, ZJTabMineContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Returns at once; results arrive asynchronously on the main thread through the view
     * callbacks.
     */
    public void requestZJTabMineBeanMethod(Bundle bundle,@QueryMap Map<String, String> params, MultipartBody.Part avator) {
        // The first subscribeOn decides where the request runs (io), while the later mainThread
        // subscribeOn only moves doOnSubscribe, so showLoading touches the view on the UI thread.
        // Because retryWhen sits above doOnSubscribe, a retry resubscribes only the request and
        // does not show the loader again. doAfterTerminate sits after observeOn, so hideLoading
        // runs on the main thread after onNext/onError. In RxJava 2 it does not run if the
        // lifecycle binding disposes the stream first.
        mModel.getZJTabMineBeanMethod(params, avator)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ZJTabMineBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabMineBean zjTabMineBean) {
                        // Three outcomes: code 200 with a result goes to uploadAvatorSuccess, code
                        // 200 with a null result does nothing, and any other code shows a failure
                        // message.
                        if (zjTabMineBean.getCode() == 200) {
                            if (zjTabMineBean.getResult() != null) {
                                mRootView.uploadAvatorSuccess(zjTabMineBean.getResult());
                            }
                        }else {
                            mRootView.showMessage("上传失败");
                        }
                    }

                    // Only delegates, so errors left after all retries reach the RxErrorHandler
                    // unchanged.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so the base teardown still runs with the fields set.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
