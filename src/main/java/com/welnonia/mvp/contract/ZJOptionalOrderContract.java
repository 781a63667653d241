/*
 * Covers four order requests on the Model (list, cancel, generate and confirm receipt), each
 * taking a map of string parameters and returning an Observable of its own bean. The View has a
 * success callback for each request, plus hooks that end load-more and refresh, show a loading
 * state, and show the error or empty states of the list.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelOptionalOrderBean;
import com.welnonia.mvp.model.entity.ZJConfirmReceiptOrderBean;
import com.welnonia.mvp.model.entity.ZJOptionalOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJOptionalOrderContract {

    interface View extends IView {

        Context getThis();

        void endLoadMore();

        void endRefresh();

        /**
         * Takes only the ResultBean list, not the whole ZJOptionalOrderBean, so the list is taken
         * out of the response before this is called.
         */
        void getOptionalOrderSuccess(List<ZJOptionalOrderBean.ResultBean> data);

        void showCustomLoading();

        void cancelOptionalOrderSuccess(ZJCancelOptionalOrderBean result);

        /**
         * Takes the inner ResultBean, while the cancel and confirm callbacks take the whole
         * response bean.
         */
        void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean result);

        void confirmReceiptSuccess(ZJConfirmReceiptOrderBean confirmReceiptOrderBean);
        void displayErrorData();

        void displayNoData();
    }

    interface Model extends IModel {
        Observable<ZJOptionalOrderBean> getZJOptionalOrderBeanMethod(Map<String, String> params);

        Observable<ZJCancelOptionalOrderBean> getZJCancelOptionalOrderBeanMethod(Map<String, String> params);

        Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> params);

        Observable<ZJConfirmReceiptOrderBean> getZJConfirmReceiptOrderBeanMethod(Map<String, String> params);

    }

}
