/*
 * Pairs a single paged list request, which returns an Observable of ZJReplaceOrderBean, with a
 * View that gets its ResultBean list. The View also has hooks that end load-more and refresh, show
 * error or empty states, and set a first-load flag.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJReplaceOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJReplaceOrderContract {
    interface View extends IView {

        Context getThis();

        void endLoadMore();

        void endRefresh();

        void getReplaceOrderSuccess(List<ZJReplaceOrderBean.ResultBean> data);

        void displayErrorData();

        void displayNoData();

        /**
         * Sets the View's first-load flag from the boolean given.
         */
        void setIsFirst(boolean b);
    }
    interface Model extends IModel{
        Observable<ZJReplaceOrderBean> getZJReplaceOrderBeanMethod(Map<String, String> params);
    }
}
