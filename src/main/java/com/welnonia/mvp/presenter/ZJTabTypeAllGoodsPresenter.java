/*
 * Loads the second-level category list for all goods. requestZJTabTypeAllGoodsBeanMethod reads an
 * int flag from a Bundle, asks the model for data with the given params, and turns the reply into
 * view calls. The request runs on io with retries, while the loading hooks and result callbacks
 * run on the main thread. The flag decides whether a loading indicator is shown and later hidden
 * around the request.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJTabTypeAllGoodsContract;
import com.welnonia.mvp.model.entity.ZJTabTypeAllGoodsBean;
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
public class ZJTabTypeAllGoodsPresenter extends BasePresenter<ZJTabTypeAllGoodsContract.Model, ZJTabTypeAllGoodsContract.View> {
    /**
     * Handed to the ErrorHandleSubscriber so failures pass through the shared handler first.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ZJTabTypeAllGoodsPresenter(ZJTabTypeAllGoodsContract.Model model, ZJTabTypeAllGoodsContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }


    /**
     * 请求全部商品二级分类列表
     *
     * @param bundle 含 "isLoadLeftSuccess"
     * @param params
     */
    public void requestZJTabTypeAllGoodsBeanMethod(Bundle bundle, Map<String, String> params) {
        // Reads 0 when the key is missing. Any value of 0 or less shows the loading indicator and
        // hides it after termination; for example, 0 shows it and 1 loads silently.
        int isLoadLeftSuccess = bundle.getInt("isLoadLeftSuccess");
        mModel.getZJTabTypeAllGoodsBeanMethod(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (isLoadLeftSuccess <= 0) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isLoadLeftSuccess <= 0) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJTabTypeAllGoodsBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabTypeAllGoodsBean t) {
                        // Code 200 with a non-empty list fills the view, and 200 with a null or
                        // empty list shows the empty screen. Any other code shows the error
                        // screen.
                        if(t.getCode() == 200){
                            if(t.getResult()!=null&&t.getResult().size()>0){
                                mRootView.getRightTypeSuccess(t.getResult());
                            }else{
                                mRootView.displayNoData();
                            }
                        }else{
                            mRootView.displayErrorData();
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error handler sees the throwable before the error screen is shown.
                        super.onError(e);
                        mRootView.displayErrorData();
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
