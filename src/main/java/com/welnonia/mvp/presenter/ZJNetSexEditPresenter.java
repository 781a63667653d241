/*
 * Sends a sex-edit request through the contract's model and drives the view from the reply.
 * requestZJNetSexEditBeanMethod subscribes to the model's observable, does the work on an io
 * thread and shows a loading state while it runs. A reply with code 200 goes to updateSuccess and
 * the screen closes; any other code shows the reply's msg. onDestroy clears the three fields once
 * the base presenter has been torn down.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJNetSexEditContract;
import com.welnonia.mvp.model.entity.ZJNetSexEditBean;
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
public class ZJNetSexEditPresenter extends BasePresenter<ZJNetSexEditContract.Model, ZJNetSexEditContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber, so failed requests reach this shared handler.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ZJNetSexEditPresenter(ZJNetSexEditContract.Model model, ZJNetSexEditContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    public void requestZJNetSexEditBeanMethod(Bundle params,Map<String,String> param) {
        // The first subscribeOn puts the model call on the io scheduler. The later
        // subscribeOn(mainThread) makes showLoading in doOnSubscribe run on the main thread.
        // retryWhen sits above doOnSubscribe, so a retry resubscribes only the model call: loading
        // shows once, and doAfterTerminate hides it once after the final success or error.
        mModel.getZJNetSexEditBeanMethod(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJNetSexEditBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJNetSexEditBean bean) {
                        // For example, code 200 updates the view and then calls killMyself, while
                        // code 500 keeps the screen open and shows getMsg().
                        if(bean.getCode()==200){
                            mRootView.updateSuccess(bean);
                            mRootView.killMyself();
                        }else{
                            mRootView.showMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Passes the error to ErrorHandleSubscriber, which reports it through the
                        // RxErrorHandler given to its constructor.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first. The fields are then cleared so the presenter no longer holds
        // the handler, app manager or application.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
