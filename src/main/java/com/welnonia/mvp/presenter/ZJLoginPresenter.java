/*
 * Drives the login screen by turning view requests into model calls and reporting the outcome back
 * to the view. Each of the four request methods builds the same kind of RxJava chain: the request
 * runs on the io scheduler with retries, results arrive on the main thread and the subscription is
 * bound to the view's lifecycle. A response counts as successful only when its code is 200;
 * otherwise the server message, or a fixed fallback text, is shown. Errors go first to the shared
 * RxErrorHandler and then to any view cleanup the method adds.
 */
package com.welnonia.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.welnonia.app.utils.RxUtils;
import com.welnonia.mvp.contract.ZJLoginContract;
import com.welnonia.mvp.model.entity.ZJGetCodeBean;
import com.welnonia.mvp.model.entity.ZJImgCodeValidateBean;
import com.welnonia.mvp.model.entity.ZJLoginBean;
import com.welnonia.mvp.ui.activity.ZJRegistInfoActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Login: image captcha, captcha check (which sends the SMS code), SMS code and login itself.
 */
@ActivityScope
public class ZJLoginPresenter extends BasePresenter<ZJLoginContract.Model, ZJLoginContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ZJLoginPresenter(ZJLoginContract.Model model, ZJLoginContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The image is decoded on the io thread; an unreadable body counts as a failure, which closes
     * the captcha dialog.
     */
    public void requestZJImgCode(Bundle param, Map<String, String> queryMap) {
        // RetryWithDelay(3, 2) resubscribes to the request up to 3 times, 2 seconds apart; because
        // retryWhen sits before map, a decode failure is not retried and goes straight to onError.
        mModel.requestZJImgCode(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .map(body -> {
                    try {
                        // decodeStream returns null rather than throwing for data it cannot
                        // decode, hence the explicit check.
                        Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                        if (bitmap == null) {
                            throw new IOException("captcha image could not be decoded");
                        }
                        return bitmap;
                    } finally {
                        // The finally block closes the response body on both the success path and
                        // the throw path, so the stream is released even when decoding fails.
                        body.close();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Bitmap>(mErrorHandler) {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        mRootView.imgCodeSuccess(bitmap);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super.onError hands the throwable to the shared RxErrorHandler before
                        // the view shows its own message and closes the dialog.
                        super.onError(t);
                        mRootView.showMessage("验证码图片获取失败");
                        mRootView.zJMsgDialogDismiss();
                    }
                });
    }

    /**
     * A passed check sends the SMS code; a wrong captcha makes the view fetch a new image.
     */
    public void requestZJImgCodeValidateBeanMethod(Bundle param, Map<String, String> queryMap) {
        // doOnSubscribe comes before subscribeOn(mainThread), so showLoading runs on the main
        // thread while the request, under the earlier subscribeOn(io), still runs on io.
        // doAfterTerminate hides the loading after onNext or onError has been delivered, but not
        // when the lifecycle binding disposes the chain.
        mModel.getZJImgCodeValidateBeanMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJImgCodeValidateBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJImgCodeValidateBean bean) {
                        // Only code 200 counts as a pass; any other code in the body takes the
                        // else branch.
                        if (bean.getCode() == 200) {
                            mRootView.imgCodeValidateSuccess();
                        } else {
                            // A null message falls back to a fixed text, so showMessage never
                            // receives null.
                            mRootView.showMessage(bean.getMsg() == null ? "验证码错误" : bean.getMsg());
                            mRootView.imgCodeValidateFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // A transport error that remains after the retries closes the dialog
                        // instead of asking for a new image.
                        mRootView.zJMsgDialogDismiss();
                    }
                });
    }

    public void requestZJGetCodeBeanMethod(Bundle param, Map<String, String> queryMap) {
        // Uses the same thread, retry and loading setup as the captcha check.
        mModel.getZJGetCodeBeanMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJGetCodeBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJGetCodeBean bean) {
                        if (bean.getCode() == 200) {
                            // Success starts the view's timer; any non-200 code or error cancels
                            // it instead, so the timer keeps running only after a confirmed send.
                            mRootView.startTimer();
                        } else {
                            mRootView.showMessage(bean.getMsg() == null ? "验证码发送失败" : bean.getMsg());
                            mRootView.cancleTimer();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.cancleTimer();
                    }
                });
    }

    /**
     * On code 200 the view stores the user; a profile never completed (no sex yet) opens the
     * profile screen. The login screen then closes.
     */
    public void requestZJLoginBeanMethod(Bundle param, Map<String, String> queryMap) {
        mModel.getZJLoginBeanMethod(queryMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ZJLoginBean>(mErrorHandler) {
                    @Override
                    public void onNext(ZJLoginBean bean) {
                        // The result null check guards the getSex call below; a 200 without a
                        // result is reported as a failure.
                        if (bean.getCode() == 200 && bean.getResult() != null) {
                            // saveUser is called before launchActivity and killMyself, so whatever
                            // the view stores is done ahead of any navigation.
                            mRootView.saveUser(bean);
                            if (bean.getResult().getSex() == null) {
                                mRootView.launchActivity(ZJRegistInfoActivity.class);
                            }
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(bean.getMsg() == null ? "登录失败" : bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Errors only reach the RxErrorHandler; the view gets no message or
                        // cleanup here beyond the hideLoading from doAfterTerminate.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these after super.onDestroy drops the presenter's own references once the
        // screen is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
