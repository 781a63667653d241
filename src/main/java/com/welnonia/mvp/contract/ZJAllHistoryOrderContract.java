/*
 * Declares a history-order list. The Model yields an Observable of ZJAllHistoryOrderBean from
 * string parameters. The View receives the list of ResultBean items, a first-load flag, calls to
 * end refresh or load-more, and requests to show an error or empty state.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJAllHistoryOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJAllHistoryOrderContract {
    interface View extends IView {
        Context getThis();
        void getAllHistoryOrderSuccess(List<ZJAllHistoryOrderBean.ResultBean> list);

        void setIsFirst(boolean isFirst);

        void endRefresh();

        void endLoadMore();

        void displayErrorData();

        void displayNoData();

    }

    interface Model extends IModel {
        Observable<ZJAllHistoryOrderBean> getZJAllHistoryOrderBeanMethod(Map<String, String> paramsMap);

    }
}
