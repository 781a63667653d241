/*
 * Joins a detail fetch, which returns a ZJPlantPaymentDetail2Bean, with an order-generation
 * request that returns a ZJBuyGenerateOrderBean. Both take a map of string parameters. The View
 * gets the inner ResultBean of each response and has hooks for its own loading state, a refresh
 * flag, ending a refresh, and the error or empty states.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJPlantPaymentDetail2Bean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJPlantPaymentDetail2Contract {
    interface View extends IView {

        Context getThis();

        void getPlantPaymentDetailSuccess(ZJPlantPaymentDetail2Bean.ResultBean resultBean);

        void showMyLoading();

        /**
         * Passes a flag marking whether the current load is a refresh.
         */
        void isRefresh(boolean isRefresh);

        void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean result);

        void endRefresh();

        void displayErrorData();

        void displayNoData();
    }

    interface Model extends IModel {
        Observable<ZJPlantPaymentDetail2Bean> getZJPlantPaymentDetail2BeanMethod(Map<String, String> params);

        Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> params);
    }

}
