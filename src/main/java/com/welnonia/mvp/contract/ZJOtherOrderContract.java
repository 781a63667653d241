/*
 * Pairs a single paged list request, which maps string parameters to an Observable of
 * ZJOtherOrderBean, with a View that gets the ResultBean list. The View also has hooks that end
 * load-more and refresh, show error or empty states, and set a first-load flag.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJOtherOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJOtherOrderContract {
    interface View extends IView {
        Context getThis();

        void endLoadMore();

        void endRefresh();

        void getOtherOrderSuccess(List<ZJOtherOrderBean.ResultBean> data);

        void displayErrorData();

        void displayNoData();

        /**
         * Sets the View's first-load flag from the boolean given.
         */
        void setIsFirst(boolean b);
    }

    interface Model extends IModel {
        Observable<ZJOtherOrderBean> getZJOtherOrderBeanMethod(Map<String, String> params);
    }
}
