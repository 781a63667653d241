/*
 * The Model has two requests, one for ZJSplashBean and one for ZJAdBean, each taking string
 * parameters. The View does not get either bean: it gets only an image URL string on success, or a
 * call with no arguments on failure.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJAdBean;
import com.welnonia.mvp.model.entity.ZJSplashBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJSplashContract {
    interface View extends IView {

        Context getThis();

        void getAdImgInfoSuccess(String imgUrl);

        /**
         * Takes no arguments, so the View is told nothing about why the lookup failed.
         */
        void getAdImgInfoFailed();
    }

    interface Model extends IModel {
        Observable<ZJSplashBean> getZJSplashBeanMethod(Map<String, String> params);

        Observable<ZJAdBean> getZJAdBeanMethod(Map<String, String> params);

    }
}
