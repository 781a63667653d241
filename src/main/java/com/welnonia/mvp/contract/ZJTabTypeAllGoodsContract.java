/*
 * Maps string parameters to an Observable of ZJTabTypeAllGoodsBean, whose ResultBean list the View
 * gets through getRightTypeSuccess. The View also has error and empty states, but no paging or
 * refresh hooks.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJTabTypeAllGoodsBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJTabTypeAllGoodsContract {
    interface View extends IView {

        Context getThis();

        /**
         * Takes the ResultBean list, not the whole response bean.
         */
        void getRightTypeSuccess(List<ZJTabTypeAllGoodsBean.ResultBean> data);

        void displayErrorData();

        void displayNoData();
    }

    interface Model extends IModel {

        Observable<ZJTabTypeAllGoodsBean> getZJTabTypeAllGoodsBeanMethod(Map<String, String> params);

    }

}
