/*
 * Declares a list screen for ZJMinePlantBean. The Model maps string parameters to an Observable of
 * it, and the View takes the ResultBean list plus first-load, refresh-end, load-more-end, error
 * and empty signals.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJMinePlantBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJMinePlantContract {
    interface View extends IView {
        Context getThis();

        void getMinePlantSuccess(List<ZJMinePlantBean.ResultBean> list);

        void setIsFirst(boolean isFirst);

        void endRefresh();

        void endLoadMore();

        void displayErrorData();

        void displayNoData();

    }

    interface Model extends IModel {
        Observable<ZJMinePlantBean> getZJMinePlantBeanMethod(Map<String, String> paramsMap);

    }
}
