/*
 * Declares the Model and View for a goods list. The Model maps string parameters to an Observable
 * of ZJBrandTypeGoodsBean. The View receives ResultBean items along with first-load, refresh,
 * load-more, empty and error signals.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJBrandTypeGoodsBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

//品牌产品列表
public interface ZJBrandTypeGoodsContract {
    interface View extends IView {
        Context getThis();
        void getBrandGoodsListSuccess(List<ZJBrandTypeGoodsBean.ResultBean> list);
        void setIsFirst(boolean isFirst);
        void endLoadMore();
        void endRefresh();
        void displayNoData();
        void displayErrorData();


    }

    interface Model extends IModel {
        Observable<ZJBrandTypeGoodsBean> getZJBrandTypeGoodsBeanMethod(Map<String, String> paramsMap);

    }
}
