/*
 * Fetches the four sections of the home tab: a paged topic list, banner images, worker data and
 * goods data. Each section has its own model call and its own RxJava chain. Every chain runs the
 * request on the io scheduler, retries failures and delivers results on the Android main thread to
 * the view contract. Failures go through ErrorHandleSubscriber to the injected RxErrorHandler.
 * Only the topic list reads the Bundle, using isFirst and page to choose between the loading
 * animation and the refresh or load-more indicators.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJTabHomeContract;
import com.welnonia.mvp.model.entity.ZJTabHomeBannerBean;
import com.welnonia.mvp.model.entity.ZJTabHomeBean;
import com.welnonia.mvp.model.entity.ZJTabHomeGoodsBean;
import com.welnonia.mvp.model.entity.ZJTabHomeWorkeBean;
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

/**
 * 主页 presenter 类
 */
@ActivityScope
public class ZJTabHomePresenter extends BasePresenter<ZJTabHomeContract.Model, ZJTabHomeContract.View> {
    /**
     * Model and view are handed to BasePresenter through super, while the handler, application and
     * app manager are kept in this class's own fields.
     */
    @Inject
    public ZJTabHomePresenter(ZJTabHomeContract.Model model, ZJTabHomeContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /*
     * 发起网络请求获取首页话题列表
     */
    public void requestZJTabHomeBeanMethod(Bundle bundle, Map<String, String> map) {
        // Bundle.getBoolean returns false when the key is missing, so a bundle without isFirst is
        // treated as a refresh or load-more request.
        boolean isFirst=bundle.getBoolean("isFirst");
        // A missing page key reads as 0, which is not 1, so the response is handled as a load more
        // rather than a pull-down refresh.
        int page=bundle.getInt("page");
        // The first subscribeOn(io) decides where the model's request runs, and RetryWithDelay(3,
        // 2) resubscribes up to three times, two seconds apart, before an error reaches onError.
        mModel.getZJTabHomeBeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs on the thread chosen by the subscribeOn after it, the
                    // main thread, which is why the view can be called here.
                    if(isFirst){
                        mRootView.showLoading();//显示默认加载动画
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate fires after onComplete or onError, so a first load hides
                    // its animation on both success and failure.
                    if(isFirst){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJTabHomeBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabHomeBean bean) {
                        // The indicators are ended before the code is checked, so they stop even
                        // when the code is not 200; for example, isFirst false with page 3 calls
                        // only endLoadMore.
                        if (isFirst) {
                            mRootView.setIsFirst(false);
                        } else {
                            if(page==1){//标识下拉刷新
                                mRootView.endRefresh();
                            }else{
                                mRootView.endLoadMore();
                            }
                        }
                        // With a non-200 code nothing more is shown; with 200, a null or empty
                        // result shows the "no more" message instead of calling
                        // getHomeTopicSuccess.
                        if(bean.getCode()==200){//200 请求成功
                            if(bean.getResult()!=null&&bean.getResult().size()>0){
                                mRootView.getHomeTopicSuccess(bean.getResult());
                            }else{
                                mRootView.showMessage("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError passes the throwable to mErrorHandler before the view's
                        // indicators are reset.
                        super.onError(e);
                        // On failure, a first load or a page 1 request ends both refresh and
                        // load-more, while any other page ends only load-more.
                        if (isFirst) {
                            mRootView.setIsFirst(false);
                            mRootView.endRefresh();
                            mRootView.endLoadMore();
                        } else {
                            if(page==1){//标识下拉刷新
                                mRootView.endRefresh();
                                mRootView.endLoadMore();
                            }else{//标识上拉加载
                                mRootView.endLoadMore();
                            }
                        }
                    }
                });
    }

    /*
     * 发起网络请求获取网络数据 (广告轮播图)
     */
    public void requestZJTabHomeBannerBeanMethod(Bundle bundle, Map<String, String> map) {
        // The banner chain's doOnSubscribe and doAfterTerminate hooks are empty, so no loading
        // animation is shown. The view is called only for code 200 with a non-empty result, and
        // every other response is dropped silently.
        mModel.getZJTabHomeBannerBeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJTabHomeBannerBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabHomeBannerBean bean) {
                        if(bean.getCode()==200&&bean.getResult()!=null&&bean.getResult().size()>0){//200 请求成功
                            mRootView.getHomeBannerSuccess(bean.getResult());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /*
     * 发起网络请求获取首页工人数据
     */
    public void requestZJTabHomeWorkerBeanMethod(Bundle bundle, Map<String, String> map) {
        // The worker chain reports every outcome: a non-empty result goes to getHomeWorkerSuccess,
        // while an empty result, a non-200 code or an error all call getHomeWorkerNoData.
        mModel.getZJTabHomeWorkerBeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJTabHomeWorkeBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabHomeWorkeBean bean) {
                        if(bean.getCode()==200){//200 请求成功
                            if(bean.getResult()!=null&&bean.getResult().size()>0){
                                mRootView.getHomeWorkerSuccess(bean.getResult());
                            }else{
                                mRootView.getHomeWorkerNoData();//请求成功 无数据
                            }
                        }else {
                            mRootView.getHomeWorkerNoData();//请求未成功 无数据
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The view is told there is no data before super.onError passes the
                        // throwable to the error handler.
                        mRootView.getHomeWorkerNoData();//请求异常 未请求到数据
                        super.onError(e);
                    }
                });
    }

    /*
     * 发起网络请求获取首页商品数据
     */
    public void requestZJTabHomeGoodsBeanMethod(Bundle bundle, Map<String, String> map) {
        // Goods follow the same three-way rule as workers: success with data, or
        // getHomeGoodsNoData for an empty result, a non-200 code or an error.
        mModel.getZJTabHomeGoodsBeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJTabHomeGoodsBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJTabHomeGoodsBean bean) {
                        if(bean.getCode()==200){//200 请求成功
                            if(bean.getResult()!=null&&bean.getResult().size()>0){
                                mRootView.getHomeGoodsSuccess(bean.getResult());
                            }else{
                                mRootView.getHomeGoodsNoData();//请求成功 无数据
                            }
                        }else {
                            mRootView.getHomeGoodsNoData();//请求未成功 无数据
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Here the error handler runs first and getHomeGoodsNoData after it, the
                        // reverse of the worker chain's order.
                        super.onError(e);
                        mRootView.getHomeGoodsNoData();//请求异常 未请求到数据
                    }
                });
    }

    //mErrorHandler 如果您没有提供, 框架将不能自动处理 ErrorHandleSubscriber 的异常
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * The parent's onDestroy runs first, then the handler, app manager and application references
     * are dropped so the presenter keeps none of them after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
