/*
 * Pairs a single paged list request, which returns an Observable of ZJTabQualityLifeBean, with a
 * View that gets its ResultBean list. The View also has hooks that end load-more and refresh, show
 * error or empty states, and set a first-load flag.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJTabQualityLifeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJTabQualityLifeContract {
    interface View extends IView {

        Context getThis();

        void getQualityLifeSuccess(List<ZJTabQualityLifeBean.ResultBean> data);

        void endLoadMore();

        void endRefresh();

        void displayErrorData();

        void displayNoData();

        /**
         * Sets the View's first-load flag from the boolean given.
         */
        void setIsFirst(boolean b);
    }

    interface Model extends IModel {

        Observable<ZJTabQualityLifeBean> getZJTabQualityLifeBeanMethod(Map<String, String> params);

    }

}
