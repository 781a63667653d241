/*
 * Holds the same cancel, generate and confirm-receipt requests as the order list, but for one
 * order: the Model fetches a ZJOptionalOrderDetailBean instead of a list. The View has no paging,
 * refresh or empty-state hooks, only a success callback for each of the four requests.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelOptionalOrderBean;
import com.welnonia.mvp.model.entity.ZJConfirmReceiptOrderBean;
import com.welnonia.mvp.model.entity.ZJOptionalOrderDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJOptionalOrderDetailContract {
    interface View extends IView {

        Context getThis();



        /**
         * Takes the inner ResultBean of the detail response, not the whole
         * ZJOptionalOrderDetailBean.
         */
        void getOptionalOrderDetailSuccess(ZJOptionalOrderDetailBean.ResultBean result);

        void cancelOptionalOrderSuccess(ZJCancelOptionalOrderBean result);

        /**
         * Takes the inner ResultBean, while the cancel and confirm callbacks get the whole
         * response bean.
         */
        void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean result);

        void confirmReceiptSuccess(ZJConfirmReceiptOrderBean confirmReceiptOrderBean);

    }

    interface Model extends IModel {
        Observable<ZJOptionalOrderDetailBean> getZJOptionalOrderDetailBeanMethod(Map<String, String> params);

        Observable<ZJCancelOptionalOrderBean> getZJCancelOptionalOrderBeanMethod(Map<String, String> params);

        Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> params);

        Observable<ZJConfirmReceiptOrderBean> getZJConfirmReceiptOrderBeanMethod(Map<String, String> params);
    }

}
