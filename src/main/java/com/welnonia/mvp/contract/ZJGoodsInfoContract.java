/*
 * Declares a goods detail screen fed by two Model requests, one for ZJGoodsInfoBean and one for
 * ZJGoodsLikeBean, each from a map of string parameters.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJGoodsInfoBean;
import com.welnonia.mvp.model.entity.ZJGoodsLikeBean;
import com.welnonia.mvp.model.entity.goodsinfo.GoodInfoData;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJGoodsInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
        /**
         * The View takes GoodInfoData, not the Model's ZJGoodsInfoBean, so the caller converts
         * between them, as in the purchase-order contract.
         */
        void getGoodsInfoSuccess(GoodInfoData goodsInfo);

        void getGoodsLikeSuccess(List<ZJGoodsLikeBean.ResultBean> list);

        void displayErrorData();

        void displayNoData();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ZJGoodsInfoBean> getZJGoodsInfoBeanMethod(Map<String,String> paramsMap);

        Observable<ZJGoodsLikeBean> getZJGoodsLikeBeanMethod(Map<String,String> paramsMap);

    }
}
