/*
 * Drives an order list screen and its order actions: it pages order data from the model into the
 * view, and places, cancels or confirms receipt of orders. Each request method passes its
 * parameter map to the matching model call, runs the network work on the io scheduler with
 * retries, and handles results on the main thread, where status code 200 chooses between the
 * view's success and failure callbacks. All four pipelines are bound to the view's lifecycle, and
 * their errors go first to the shared RxErrorHandler and then to screen-specific handling.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJOptionalOrderContract;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelOptionalOrderBean;
import com.welnonia.mvp.model.entity.ZJConfirmReceiptOrderBean;
import com.welnonia.mvp.model.entity.ZJOptionalOrderBean;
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
public class ZJOptionalOrderPresenter extends BasePresenter<ZJOptionalOrderContract.Model, ZJOptionalOrderContract.View> {
    /**
     * Held from injection until onDestroy sets them to null; mErrorHandler is passed to every
     * ErrorHandleSubscriber below.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJOptionalOrderPresenter(ZJOptionalOrderContract.Model model, ZJOptionalOrderContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Loads one page of orders. The bundle carries isFirst, true for the initial screen load,
     * which shows the custom loader, and page, where 1 means a refresh and a larger number a
     * load-more; missing keys read as false and 0.
     */
    public void requestZJOptionalOrderBeanMethod(Bundle bundle, Map<String, String> map){
        boolean isFirst = bundle.getBoolean("isFirst");
        int page = bundle.getInt("page");
        // The subscribeOn(io) nearest the source decides where the request runs, and the later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback onto the main thread so it
        // can touch the view. Because retryWhen sits above doOnSubscribe, retries resubscribe
        // upstream only and the loader is shown once.
        mModel.getZJOptionalOrderBeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {//在请求网络之前显示loading
                    if(isFirst)
                        mRootView.showCustomLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {//在执行请求网络操作后终止
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ZJOptionalOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJOptionalOrderBean optionalOrderBean) {
                        // A non-initial load must stop its pull indicator whether or not data
                        // arrived: page 1 ends the refresh, and page 2 or later ends the
                        // load-more.
                        if(!isFirst){
                            if(page==1)
                                mRootView.endRefresh();
                            else
                                mRootView.endLoadMore();
                        }
                        // With code 200 a non-empty result goes to the view. An empty or null list
                        // means no orders at all on page 1, shown as the empty state, but only the
                        // end of the list on later pages, shown as a message. Any other code shows
                        // the error state.
                        if(optionalOrderBean.getCode() == 200){
                            if(optionalOrderBean.getResult()!=null && optionalOrderBean.getResult().size()>0)
                                mRootView.getOptionalOrderSuccess(optionalOrderBean.getResult());
                            else{
                                if(page==1)
                                    mRootView.displayNoData();
                                else
                                    mRootView.showMessage("没有更多了");
                            }

                        }else
                            mRootView.displayErrorData();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Reached only once the retries are used up. The handler reports the error
                        // first; then the initial load and a failed refresh show the error state,
                        // while a failed load-more only stops its indicator.
                        super.onError(t);
                        if(!isFirst){
                            if(page==1){
                                mRootView.endRefresh();
                                mRootView.displayErrorData();
                            }else
                                mRootView.endLoadMore();
                        }else
                            mRootView.displayErrorData();
                    }
                });
    }

    /**
     * Places an order from the parameter map. The loader is shown on subscribe and hidden in
     * doAfterTerminate, which runs after both success and error.
     */
    public void requestZJBuyGenerateOrderBeanMethod(Bundle bundle, Map<String, String> map){
        mModel.getZJBuyGenerateOrderBeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {//在请求网络之前显示loading
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {//在执行请求网络操作后终止
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ZJBuyGenerateOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJBuyGenerateOrderBean buyGenerateOrderBean) {
                        // Success needs both code 200 and a non-null result, which is passed to
                        // the view; every other outcome, errors included, shows the same
                        // payment-failed message.
                        if(buyGenerateOrderBean.getCode() == 200 ){
                            if(buyGenerateOrderBean.getResult()!= null)
                                mRootView.generateOrderSuccess(buyGenerateOrderBean.getResult());
                            else
                                mRootView.showMessage("支付失败");
                        }else
                            mRootView.showMessage("支付失败");
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("支付失败");
                    }
                });
    }

    /**
     * Cancels an order through the same loader and retry pipeline used for placing one.
     */
    public void requestZJCancelOptionalOrderBeanMethod(Bundle bundle, Map<String, String> map){
        mModel.getZJCancelOptionalOrderBeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {//在请求网络之前显示loading
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {//在执行请求网络操作后终止
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ZJCancelOptionalOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJCancelOptionalOrderBean cancelOptionalOrderBeanBean) {
                        // On success the whole response goes to the view and the server's own
                        // message is shown; otherwise a fixed cancel-failed message appears.
                        if(cancelOptionalOrderBeanBean.getCode() == 200){
                            mRootView.cancelOptionalOrderSuccess(cancelOptionalOrderBeanBean);
                            mRootView.showMessage(cancelOptionalOrderBeanBean.getMsg());
                        }else
                            mRootView.showMessage("取消订单失败");
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("取消订单失败");
                    }
                });
    }

    /**
     * Confirms receipt of an order, following the cancel flow: the response goes to
     * confirmReceiptSuccess, and a non-200 code or an error shows a fixed confirm-failed message.
     */
    public void requestZJConfirmReceiptOrderBeanMethod(Bundle bundle, Map<String, String> map){
        mModel.getZJConfirmReceiptOrderBeanMethod(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {//在请求网络之前显示loading
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {//在执行请求网络操作后终止
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ZJConfirmReceiptOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJConfirmReceiptOrderBean confirmReceiptSkinBean) {
                        if(confirmReceiptSkinBean.getCode() == 200){
                            mRootView.confirmReceiptSuccess(confirmReceiptSkinBean);
                            mRootView.showMessage(confirmReceiptSkinBean.getMsg());
                        }else
                            mRootView.showMessage("确认收货失败");
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("确认收货失败");
                    }
                });
    }

    /**
     * Clears the injected references after the base class tears down, so the presenter holds none
     * of them once the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
