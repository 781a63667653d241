/*
 * Pairs one request, which maps string parameters to an Observable of ZJWorkerDetailBean, with a
 * View that gets the inner ResultBean and has error and empty states.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJWorkerDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJWorkerDetailContract {
    interface View extends IView {

        Context getThis();

        /**
         * Takes the inner ResultBean, not the whole ZJWorkerDetailBean.
         */
        void getWorkerDetailSuccess(ZJWorkerDetailBean.ResultBean workerDetailResultBean);

        void displayErrorData();

        void displayNoData();
    }

    interface Model extends IModel {

        Observable<ZJWorkerDetailBean> getZJWorkerDetailBeanMethod(Map<String, String> params);

    }
}
