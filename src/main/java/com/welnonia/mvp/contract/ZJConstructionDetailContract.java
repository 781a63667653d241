/*
 * Declares a construction-detail screen served by four Model requests: the detail, order
 * generation, service-order cancellation and completion confirmation. Each takes a map of string
 * parameters and returns an Observable.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelServiceOrderBean;
import com.welnonia.mvp.model.entity.ZJConstructionConfirmOverBean;
import com.welnonia.mvp.model.entity.ZJConstructionDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJConstructionDetailContract {
    interface View extends IView {
        Context getThis();

        /**
         * The detail arrives unwrapped as ResultBean, so the caller unpacks the Model's
         * ZJConstructionDetailBean before calling.
         */
        void getConstructionDetailSuccess(ZJConstructionDetailBean.ResultBean entity);

        void displayNoData();

        void displayErrorData();

        void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean data);

        void cancelServiceOrderSuccess(ZJCancelServiceOrderBean data);

        void confirmOverOrderSuccess(ZJConstructionConfirmOverBean data);

        void isRefresh(boolean isRefrsh);

        void endRefresh();
    }

    interface Model extends IModel {
        Observable<ZJConstructionDetailBean> getZJConstructionDetailBeanMethod(Map<String, String> paramsMap);

        /**
         * This signature matches the generate-order call in the purchase-order and Detail2
         * contracts, so all three share one Observable type and result callback.
         */
        Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> paramsMap);

        Observable<ZJCancelServiceOrderBean> getZJCancelServiceOrderBeanMethod(Map<String, String> paramsMap);

        Observable<ZJConstructionConfirmOverBean> getZJConstructionConfirmOverBeanMethod(Map<String, String> paramsMap);

    }
}
