/*
 * Pairs a Model that looks up one worker by id and returns an Observable of WorkerInfoBean with a
 * View that receives only the inner ResultData.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.WorkerInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface WorkerInfoContract {
    interface View extends IView {
        Context getContext();
        void onWorkerInfoBeanSuccess(WorkerInfoBean.ResultData workerInfoBean);
    }

    interface Model extends IModel {
        Observable<WorkerInfoBean> getWorkerInfoBeanMethod(String workerId);
    }
}
