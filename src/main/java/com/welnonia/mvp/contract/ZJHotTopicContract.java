/*
 * Declares a hot-topic list. The Model maps string parameters to an Observable of ZJHotTopicBean,
 * and the View gets the ResultBean list plus first-load, refresh-end, load-more-end, error and
 * empty signals.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJHotTopicBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJHotTopicContract {
    interface View extends IView {
        Context getThis();
        void getHotTopicSuccess(List<ZJHotTopicBean.ResultBean> list);

        void setIsFirst(boolean isFirst);

        void endRefresh();

        void endLoadMore();

        void displayErrorData();

        void displayNoData();

    }

    interface Model extends IModel {
        Observable<ZJHotTopicBean> getZJHotTopicBeanMethod(Map<String, String> paramsMap);

    }
}
