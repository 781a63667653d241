/*
 * Sends a cancel-order request and a cancel-reason request through the model and reports the
 * result to the view. Each request runs the network call on the IO scheduler, runs its subscribe
 * hook on the main thread and delivers results there, and passes errors to the shared
 * RxErrorHandler. Only a response code of 200 counts as success.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJCancleOrderContract;
import com.welnonia.mvp.model.entity.ZJCancleOrderBean;
import com.welnonia.mvp.model.entity.ZJCancleResonBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ZJCancleOrderPresenter extends BasePresenter<ZJCancleOrderContract.Model, ZJCancleOrderContract.View> {
    /**
     * Receives errors from both subscribers through ErrorHandleSubscriber and is cleared in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;


    @Inject
    public ZJCancleOrderPresenter(ZJCancleOrderContract.Model model, ZJCancleOrderContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }


    /**
     * 请求取消订单
     */
    public void requestZJCancleOrderBeanMethod(Bundle bundle, String url, Map<String, String> params) {
        // The first subscribeOn sits nearest the source, so the request itself runs on IO. The
        // later main-thread subscribeOn only moves doOnSubscribe, so showLoading touches the view
        // on the UI thread. RetryWithDelay(3, 2) resubscribes a failed call up to three times, two
        // seconds apart, before onError runs. hideLoading runs after either outcome.
        mModel.getZJCancleOrderBeanMethod(url, params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.<ZJCancleOrderBean>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJCancleOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJCancleOrderBean bean) {
                        // A response with any code other than 200 gets the same fixed failure
                        // message as a transport error, so the view cannot tell them apart.
                        if (bean.getCode() == 200) {
                            mRootView.onZJCancleOrderBeanSuccess(bean);
                        } else {
                            mRootView.showMessage("取消订单失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super hands the throwable to mErrorHandler before the view shows its own
                        // message.
                        super.onError(t);
                        mRootView.showMessage("取消订单失败");
                    }
                });
    }

    /**
     * 请求取消订单理由
     */
    public void requestZJCancleResonBeanMethod(Bundle bundle, Map<String, String> params) {
        // Uses the same threading and retry chain as the cancel request, but its subscribe and
        // terminate hooks are empty, so no loading state is shown while reasons load.
        mModel.getZJCancleResonBeanMethod(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.<ZJCancleResonBean>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJCancleResonBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJCancleResonBean bean) {
                        if (bean.getCode() == 200) {
                            List<ZJCancleResonBean.ResultBean> resultBeen = bean.getResult();
                            // A null or empty list, like a non-200 code or an error, leaves the
                            // view untouched.
                            if (resultBeen != null && resultBeen.size() > 0) {
                                mRootView.onZJCancleResonBeanSuccess(resultBeen);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy so the presenter keeps no references to these objects once
        // it is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
