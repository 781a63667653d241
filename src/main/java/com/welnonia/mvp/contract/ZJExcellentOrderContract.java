/*
 * Declares a work-order list screen. The Model maps string parameters to an Observable of
 * ZJExcellentOrderBean. The View takes the ResultBean list and signals for first load, refresh
 * end, load-more end, error and empty states.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJExcellentOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJExcellentOrderContract {
    //{推荐优秀工单}
    interface View extends IView {
        Context getThis();
        void getExcellentOrderSuccess(List<ZJExcellentOrderBean.ResultBean> list);

        void setIsFirst(boolean isFirst);

        void endRefresh();

        void endLoadMore();

        void displayErrorData();

        void displayNoData();


    }

    interface Model extends IModel {
        Observable<ZJExcellentOrderBean> getZJExcellentOrderBeanMethod(Map<String, String> paramsMap);

    }
}
