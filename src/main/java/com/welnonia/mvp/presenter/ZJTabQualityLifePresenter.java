/*
 * Loads the paged quality-life list for a view. requestZJTabQualityLifeBeanMethod reads a page
 * number and a first-load flag from a Bundle and asks the model for data with the given query map.
 * It then turns the reply into view calls. The request runs on the io scheduler with retries,
 * while the loading hook and all result callbacks run on the main thread. Those two Bundle values
 * decide which view state is closed (first load, refresh or load-more) and whether an empty reply
 * means no data or no more.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJTabQualityLifeContract;
import com.welnonia.mvp.model.entity.ZJTabQualityLifeBean;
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
public class ZJTabQualityLifePresenter extends BasePresenter<ZJTabQualityLifeContract.Model, ZJTabQualityLifeContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber so failures go through the shared error handler before
     * onError's own view updates.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ZJTabQualityLifePresenter(ZJTabQualityLifeContract.Model model, ZJTabQualityLifeContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        // The base class keeps model and view, which the code below reads as mModel and mRootView.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * 请求品质生活列表
     *
     * @param bundle 含 "page" 与 "isFirst"
     * @param map
     */
    public void requestZJTabQualityLifeBeanMethod(final Bundle bundle, Map<String, String> map) {
        // A missing key reads as 0 here, and isFirst reads as false, so a bare Bundle acts as a
        // non-first request for page 0 and takes the load-more branches.
        int page = bundle.getInt("page");
        boolean isFirst = bundle.getBoolean("isFirst");
        mModel.getZJTabQualityLifeBeanMethod(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if(isFirst){
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJTabQualityLifeBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabQualityLifeBean t) {
                        // The loading state is closed before the result is judged, so it ends even
                        // on a non-200 code; for example, isFirst false with page 3 calls
                        // endLoadMore.
                        if(isFirst){
                            mRootView.setIsFirst(false);
                        }else{
                            if(page == 1){
                                mRootView.endRefresh();
                            }else{
                                mRootView.endLoadMore();
                            }
                        }
                        if(t.getCode()==200){
                            if(t.getResult()!=null&&t.getResult().size()>0){
                                mRootView.getQualityLifeSuccess(t.getResult());
                            }else{
                                // With an empty list, page 1 shows the empty screen, while later
                                // pages only show a message and leave the view's content alone.
                                if(page == 1){
                                    mRootView.displayNoData();
                                }else{
                                    mRootView.showMessage("没有更多了");
                                }
                            }
                        }else{
                            mRootView.displayErrorData();
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Super lets the error handler process the throwable first. After that, a
                        // failed page 2 only ends load-more, while a first load or page 1 also
                        // shows the error screen.
                        super.onError(e);
                        if(isFirst){
                            mRootView.setIsFirst(false);
                            mRootView.displayErrorData();
                        }else{
                            if(page == 1){
                                mRootView.endRefresh();
                                mRootView.displayErrorData();
                            }else{
                                mRootView.endLoadMore();
                            }
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Drops the injected references after the base teardown, so the destroyed presenter no
        // longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
