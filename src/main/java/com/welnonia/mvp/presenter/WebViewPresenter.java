/*
 * Presenter that fetches web view data through the model on a retrying RxJava stream and shows and
 * hides loading on the view around the request. On a successful reply it decodes the returned data
 * string as JSON, and on any other reply it shows the result text. Its dependencies are injected
 * once by the constructor and released in onDestroy.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.WebViewContract;
import com.welnonia.mvp.model.RespBean.WebViewRespBean;
import com.welnonia.mvp.model.entity.WebViewBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class WebViewPresenter extends BasePresenter<WebViewContract.Model, WebViewContract.View> {

    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public WebViewPresenter(WebViewContract.Model model, WebViewContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler=handler;
        this.mApplication=application;
        this.mAppManager=appManager;
    }

    public void requestWebViewBeanMethod(Bundle bundle,Map<String, String> params){
        // The first subscribeOn runs the model call on the io scheduler. retryWhen sits before
        // doOnSubscribe, so each retry (up to 3, 2 seconds apart) resubscribes only upstream and
        // loading is not shown again. The later subscribeOn(mainThread) makes showLoading run on
        // the main thread, and doAfterTerminate hides loading after either success or error.
        mModel.getWebViewBeanMethod(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WebViewBean>(mErrorHandler) {
                    @Override
                    public void onNext(WebViewBean weatherBean) {
                    // Success needs both status 200 and error_code "0". Any other reply shows the
                    // result in a snackbar, where a null result appears as the text "null".
                    if(weatherBean.getStatus()==200&&weatherBean.getError_code().equals("0")){
                        String res=weatherBean.getData();
                        Gson gson=new Gson();
                        // The data field holds a JSON string, which a new Gson instance decodes
                        // into WebViewRespBean.
                        WebViewRespBean ivsResp=gson.fromJson(res,WebViewRespBean.class);
                    }else{
                        UiUtils.snackbarText(weatherBean.getResult()+"");
                    }

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // ErrorHandleSubscriber passes the failure on to the injected
                        // RxErrorHandler once the retries run out.
                        super.onError(t);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are dropped after super.onDestroy, so a destroyed presenter no longer
        // holds the handler, app manager or application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
