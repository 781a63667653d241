/*
 * The Model has two requests. One fetches service types as a ZJAllWorkerFilter; the other sends a
 * reservation and returns a ZJWorkerReserveBean. The View gets the service-type ResultBean list,
 * and it is told only that the reservation succeeded.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJAllWorkerFilter;
import com.welnonia.mvp.model.entity.ZJWorkerReserveBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJWorkerReserveContract {

    interface View extends IView {

        Context getThis();

        void getServerTypeSuccess(List<ZJAllWorkerFilter.ResultBean> data);

        /**
         * Takes no arguments, so nothing from the ZJWorkerReserveBean is passed on to the View.
         */
        void reserveWorkerSuccess();

    }

    interface Model extends IModel {

        /**
         * Returns ZJAllWorkerFilter, the same bean type used for filtering workers, even though
         * the method is named for reservation service types.
         */
        Observable<ZJAllWorkerFilter> getZJWorkerReserveServeTypeBeanMethod(Map<String, String> params);

        Observable<ZJWorkerReserveBean> getZJWorkerReserveBeanMethod(Map<String, String> params);
    }

}
