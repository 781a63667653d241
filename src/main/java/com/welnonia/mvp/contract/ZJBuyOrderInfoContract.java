/*
 * Declares a purchase-order screen backed by three requests, for order info, order generation and
 * goods info. Each takes a map of string parameters and returns an Observable.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJBuyOrderInfoBean;
import com.welnonia.mvp.model.entity.ZJGoodsInfoBean;
import com.welnonia.mvp.model.entity.goodsinfo.GoodInfoData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJBuyOrderInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
        void onlineOrderSuccess(ZJBuyOrderInfoBean.ResultBean data);
        void generateOrderSuccess(ZJBuyGenerateOrderBean.ResultBean data);

        /**
         * Goods info comes from the Model as ZJGoodsInfoBean but reaches the View as GoodInfoData,
         * so the caller must turn one into the other first; failure has its own callback.
         */
        void getGoodsInfoSuccess(GoodInfoData data);

        void getGoodsInfoFailed();


    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ZJBuyOrderInfoBean> getZJBuyOrderInfoBeanMethod(Map<String,String> paramsMap);

        Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> paramsMap);

        Observable<ZJGoodsInfoBean> getZJGoodsInfoBeanMethod(Map<String, String> paramsMap);

    }
}
