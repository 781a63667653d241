/*
 * Uploads an avatar: the Model takes a map of string parameters together with one multipart body
 * part and returns an Observable of ZJTabMineBean. The View gets the inner ResultBean through
 * uploadAvatorSuccess.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJTabMineBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.QueryMap;

public interface ZJTabMineContract {
    interface View extends IView {
        Context getThis();

        void uploadAvatorSuccess(ZJTabMineBean.ResultBean result);

    }

    interface Model extends IModel {
        /**
         * The avator argument is one part of an OkHttp multipart body, built and passed in by the
         * caller.
         */
        Observable<ZJTabMineBean> getZJTabMineBeanMethod(@QueryMap Map<String, String> params, MultipartBody.Part avator);
    }

}
