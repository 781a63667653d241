/*
 * The Model has a detail fetch returning ZJPlantPaymentDetailBean and an order-generation request
 * returning ZJBuyGenerateOrderBean, both keyed by string parameters. The View's only result
 * callback takes the generated order's inner ResultBean.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJPlantPaymentDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJPlantPaymentDetailContract {
    interface View extends IView {

        Context getThis();

        void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean result);


    }

    interface Model extends IModel {
        Observable<ZJPlantPaymentDetailBean> getZJPlantPaymentDetailBeanMethod(Map<String, String> params);

        Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> params);

    }

}
