/*
 * Presenter for a goods search screen. requestZJGoodsSearchBeanMethod asks the model for a
 * ZJGoodsSearchBean at the given url with the given parameters, and runs the request off the main
 * thread. It passes the result to the view's setMenuData only when the response code is 200.
 * Errors go to the injected RxErrorHandler and do not reach the view. onDestroy drops the
 * presenter's references after the base class has torn down.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJGoodsSearchContract;
import com.welnonia.mvp.model.entity.ZJGoodsSearchBean;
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
public class ZJGoodsSearchPresenter extends BasePresenter<ZJGoodsSearchContract.Model, ZJGoodsSearchContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJGoodsSearchPresenter(ZJGoodsSearchContract.Model model, ZJGoodsSearchContract.View rootView,
            RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * 获取菜单数据
     */
    public void requestZJGoodsSearchBeanMethod(Bundle bundle,String url, Map<String, String> stringStringMap) {
        // The first subscribeOn(io) is nearest the source, so the model call runs on the io
        // scheduler; the later subscribeOn(mainThread) only decides where the empty doOnSubscribe
        // runs. RetryWithDelay(0, 0) allows no retries, so a single failure goes straight to
        // onError.
        mModel.getZJGoodsSearchBeanMethod(url, stringStringMap).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 0)).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {

        }).compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<ZJGoodsSearchBean>(mErrorHandler) {
            @Override
            public void onNext(ZJGoodsSearchBean menuBean) {
                // Any other code is dropped silently: the view gets no call and no error is shown.
                if (menuBean.getCode() == 200) {
                    mRootView.setMenuData(menuBean);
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
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
