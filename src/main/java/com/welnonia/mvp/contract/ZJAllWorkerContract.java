/*
 * Declares a worker list with two filters. The Model has three calls that map string parameters to
 * Observables: one for ZJAllWorkerBean, and two, for area and type, that both yield
 * ZJAllWorkerFilter.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJAllWorkerBean;
import com.welnonia.mvp.model.entity.ZJAllWorkerFilter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJAllWorkerContract {
    interface View extends IView {
        Context getThis();

        void getAllWorkerDataSuccess(List<ZJAllWorkerBean.ResultBean> list);

        /**
         * Area and type results share the ZJAllWorkerFilter.ResultBean element type, so the View
         * tells them apart only by which of these two methods is called.
         */
        void getAllAreaSuccess(List<ZJAllWorkerFilter.ResultBean> list);

        void getAllTypeSuccess(List<ZJAllWorkerFilter.ResultBean> list);

        void setIsFirst(boolean isFist);

        void endRefresh(); //停止刷新动画

        void endLoadMore();

        void displayErrorData();

        void displayNoData();

    }

    interface Model extends IModel {
        Observable<ZJAllWorkerBean> getZJAllWorkerBeanMethod(Map<String, String> paramsMap);

        Observable<ZJAllWorkerFilter> getZJAllWorkerAreaMethod(Map<String, String> paramsMap);

        Observable<ZJAllWorkerFilter> getZJAllWorkerTypeMethod(Map<String, String> paramsMap);

    }
}
