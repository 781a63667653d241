/*
 * Sends an edit request through the model and, on success, hands the response to the view and
 * closes the screen. The loading view is shown when the request is subscribed on the main thread
 * and hidden after the request terminates, however it ends. The model call runs on an io thread
 * with up to three retries, 2 seconds apart. A non-200 code shows the server's message, and
 * failures go only to the shared RxErrorHandler through ErrorHandleSubscriber.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJNetMultiEditContract;
import com.welnonia.mvp.model.entity.ZJNetMultiEditBean;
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
public class ZJNetMultiEditPresenter extends BasePresenter<ZJNetMultiEditContract.Model, ZJNetMultiEditContract.View> {
    /**
     * Passed to each request's ErrorHandleSubscriber, which forwards failures to it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJNetMultiEditPresenter(ZJNetMultiEditContract.Model model, ZJNetMultiEditContract.View rootView
        , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Unlike the list presenters, every call shows and hides the loading view, because no page
     * number or flag varies that.
     */
    public void requestZJNetMultiEditBeanMethod(Bundle bundle, Map<String, String> parmsMap) {
        mModel.getZJNetMultiEditBeanMethod(parmsMap)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(3, 2))
            .doOnSubscribe(disposable -> mRootView.showLoading())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(() -> mRootView.hideLoading())
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<ZJNetMultiEditBean>(mErrorHandler) {
                @Override
                public void onNext(ZJNetMultiEditBean zJNetMultiEditBean) {

                    // updateSuccess runs before killMyself, so the view receives the updated bean
                    // before it closes; with any other code the screen stays open and shows
                    // getMsg().
                    if (zJNetMultiEditBean.getCode() == 200) {
                        mRootView.updateSuccess(zJNetMultiEditBean);//更新成功
                        mRootView.killMyself();//关闭界面
                    } else {
                        mRootView.showMessage(zJNetMultiEditBean.getMsg());
                    }
                }

                // Only the base handling runs and the view gets no extra callback, so apart from
                // the hidden loading view it stays as it was.
                @Override
                public void onError(@NonNull Throwable t) {
                    super.onError(t);
                }
            });
    }


    /**
     * The base teardown runs first, then the presenter drops its handler and context references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
