/*
 * Maps string parameters to an Observable of ZJTabTypeQueryBean, whose ResultBean list the View
 * gets through getLeftTypeSuccess. The View also has error and empty states and a flag for
 * refreshing after an error.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJTabTypeQueryBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJTabTypeQueryContract {
    interface View extends IView {

        Context getThis();

        void getLeftTypeSuccess(List<ZJTabTypeQueryBean.ResultBean> data);

        void displayErrorData();

        void displayNoData();

        /**
         * Passes a flag marking whether the current load is a refresh after an error.
         */
        void isErrorRefresh(boolean isErrorRefresh);
    }

    interface Model extends IModel {

        Observable<ZJTabTypeQueryBean> getZJTabTypeQueryBeanMethod(Map<String, String> params);

    }

}
