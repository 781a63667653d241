/*
 * Returns search results as an Observable of ZJAllWorkerBean, the same bean type as the worker
 * list, even though the method is named for search. The View gets the ResultBean list and can end
 * load-more or show error and empty states.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJAllWorkerBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJSearchContract {
    interface View extends IView {

        Context getThis();

        void getSearchWorkerDataSuccess(List<ZJAllWorkerBean.ResultBean> data);

        /**
         * The View has no endRefresh hook, only this one that ends paging.
         */
        void endLoadMore();

        void displayErrorData();

        void displayNoData();
    }

    interface Model extends IModel {

        Observable<ZJAllWorkerBean> getZJSearchBeanMethod(Map<String, String> params);

    }

}
