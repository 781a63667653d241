/*
 * Declares a construction-detail screen served by four Model requests: the detail itself, order
 * generation, service-order cancellation and completion confirmation. Each takes a map of string
 * parameters.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelServiceOrderBean;
import com.welnonia.mvp.model.entity.ZJConstructionConfirmOverBean;
import com.welnonia.mvp.model.entity.ZJConstructionDetail2Bean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJConstructionDetail2Contract {

    interface View extends IView {
        Context getThis();

        void getConstructionDetailSuccess(ZJConstructionDetail2Bean.ResultBean entity);

        void displayNoData();

        void displayErrorData();

        /**
         * showMyLoading is the one addition over the View in ZJConstructionDetailContract; apart
         * from the detail bean type, both Views declare the same callbacks.
         */
        void showMyLoading();

        /**
         * Order generation reuses ZJBuyGenerateOrderBean.ResultBean from the purchase-order
         * contract, while cancel and confirm results arrive as whole beans.
         */
        void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean data);

        void cancelServiceOrderSuccess(ZJCancelServiceOrderBean data);

        void confirmOverOrderSuccess(ZJConstructionConfirmOverBean data);

        void isRefresh(boolean isRefrsh);

        void endRefresh();

    }

    interface Model extends IModel {
        Observable<ZJConstructionDetail2Bean> getZJConstructionDetail2BeanMethod(Map<String, String> paramsMap);

        Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> paramsMap);

        Observable<ZJCancelServiceOrderBean> getZJCancelServiceOrderBeanMethod(Map<String, String> paramsMap);

        Observable<ZJConstructionConfirmOverBean> getZJConstructionConfirmOverBeanMethod(Map<String, String> paramsMap);

    }
}
