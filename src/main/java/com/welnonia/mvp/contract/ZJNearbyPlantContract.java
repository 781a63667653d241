/*
 * Declares a list screen for ZJNearbyPlantBean. The Model maps string parameters to an Observable
 * of it, and the View takes the ResultBean list with refresh-end, load-more-end, error and empty
 * signals.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJNearbyPlantBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJNearbyPlantContract {
    interface View extends IView {
        Context getThis();
        void getNearbyPlantSuccess(List<ZJNearbyPlantBean.ResultBean> list);

        void endRefresh();

        void endLoadMore();

        void displayErrorData();

        void displayNoData();

        /**
         * Unlike the other list contracts here, this View has no setIsFirst and instead takes an
         * error flag.
         */
        void isErrorRefresh(boolean isError);

    }

    interface Model extends IModel {
        Observable<ZJNearbyPlantBean> getZJNearbyPlantBeanMethod(Map<String, String> paramsMap);

    }
}
