/*
 * Fetches a paged worker list and two filter-option lists (area and type) through the contract
 * model, and pushes each result to the contract view on the main thread. Each request has the same
 * chain: the model call runs on the io scheduler, is retried on failure, is observed on the main
 * thread, and ends in an ErrorHandleSubscriber that first hands errors to the injected
 * RxErrorHandler. The list request reads "page" and "isFirst" from a Bundle. It uses them to
 * choose between showing the first-load indicator, closing a pull-to-refresh or load-more, and
 * showing the empty or error screen. onDestroy drops the injected references, so requests belong
 * before it.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJAllWorkerContract;
import com.welnonia.mvp.model.entity.ZJAllWorkerBean;
import com.welnonia.mvp.model.entity.ZJAllWorkerFilter;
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
public class ZJAllWorkerPresenter extends BasePresenter<ZJAllWorkerContract.Model, ZJAllWorkerContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber so failures reach the shared error handler; it is null
     * after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ZJAllWorkerPresenter(ZJAllWorkerContract.Model model, ZJAllWorkerContract.View rootView,
            RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * 获取工人列表
     * @param bundle 含 "page" 与 "isFirst"
     * @param requestBody
     */

    public void requestZJAllWorkerBeanMethod(Bundle bundle, Map<String, String> requestBody) {
        // Bundle.getInt returns 0 when "page" is absent, and 0 is handled like any page after the
        // first, so a missing key ends a load-more rather than a refresh; a missing "isFirst"
        // likewise reads as false.
        final int page = bundle.getInt("page");
        final boolean isFirst = bundle.getBoolean("isFirst");
        mModel.getZJAllWorkerBeanMethod(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (isFirst) {
                        mRootView.showLoading();
                    }

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJAllWorkerBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJAllWorkerBean bean) {
                        // The view's load state is settled before the response is checked, so the
                        // refresh or load-more indicator stops even when the server code is not
                        // 200.
                        if (isFirst) {
                            mRootView.setIsFirst(false);
                        } else {
                            if (page==1) {
                                mRootView.endRefresh();
                            } else {
                                mRootView.endLoadMore();
                            }
                        }
                        // A 200 with a null or empty list is not an error: on page 1 the empty
                        // screen is shown, while on page 3, say, the list is left as it is and
                        // only the "没有更多了" toast appears.
                        if (bean.getCode() == 200) {
                            if (bean.getResult()!=null && bean.getResult().size()>0) {
                                mRootView.getAllWorkerDataSuccess(bean.getResult());
                            } else {
                                if (page==1){
                                    mRootView.displayNoData();
                                }else {
                                    mRootView.showMessage("没有更多了");
                                }
                            }
                        } else {
                            mRootView.displayErrorData();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError hands the throwable to the RxErrorHandler before the view
                        // is updated.
                        super.onError(e);
                        if (isFirst) {
                            mRootView.setIsFirst(false);
                            mRootView.displayErrorData();
                        } else {
                            if (page==1) {
                                mRootView.endRefresh();
                                mRootView.displayErrorData();
                            } else {
                                mRootView.endLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * 获取区域筛选项
     * @param bundle
     * @param requestBody
     */

    public void requestZJAllWorkerAreaMethod(Bundle bundle, Map<String, String> requestBody) {
        mModel.getZJAllWorkerAreaMethod(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJAllWorkerFilter>(mErrorHandler) {
                    @Override
                    public void onNext(ZJAllWorkerFilter bean) {
                        // Filter options reach the view only with code 200 and at least one entry;
                        // any other reply, and any error after the retries, leaves the view's
                        // filters unchanged.
                        if (bean.getCode() == 200 && bean.getResult()!=null && bean.getResult().size()>0) {
                            mRootView.getAllAreaSuccess(bean.getResult());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);

                    }
                });

    }

    /**
     * 获取类型筛选项
     * @param bundle
     * @param requestBody
     */

    public void requestZJAllWorkerTypeMethod(Bundle bundle, Map<String, String> requestBody) {
        mModel.getZJAllWorkerTypeMethod(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJAllWorkerFilter>(mErrorHandler) {
                    @Override
                    public void onNext(ZJAllWorkerFilter bean) {
                        if (bean.getCode() == 200 && bean.getResult()!=null && bean.getResult().size()>0) {
                            // Same rule as the area filter: only a 200 reply with a non-empty list
                            // is delivered, through getAllTypeSuccess instead.
                            mRootView.getAllTypeSuccess(bean.getResult());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing after super.onDestroy means a request started later would build its subscriber
        // with a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

}
