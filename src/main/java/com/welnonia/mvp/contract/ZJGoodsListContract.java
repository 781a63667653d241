/*
 * Declares a goods list with a filter menu. The Model fetches the list and the menu data, each
 * from a request path plus string parameters. The View keeps separate loading, empty and error
 * states for the list and for the menu.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJGoodsListBean;
import com.welnonia.mvp.model.entity.ZJSkuBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public interface ZJGoodsListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
        void setMenuData(ZJSkuBean skuBean);
        void showListLoading();
        void showListLoadingMenu();
        void setIsFrist(boolean isFist);
        void endRefresh(); //停止刷新动画
        void endLoadMore();
        /**
         * The list must be an ArrayList rather than any List, so callers have to build that
         * concrete type.
         */
        void setMyAdapter(ArrayList<ZJGoodsListBean.ResultBean> dataSource);

        void displayErrorData();

        void displayNoData();

        void displayErrorDataMenu();

        void displayNoDataMenu();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ZJGoodsListBean> getZJGoodsListBeanMethod(String path,Map<String,String> paramsMap);

        /**
         * This call yields ZJSkuBean, which is what setMenuData takes.
         */
        Observable<ZJSkuBean> getZJGoodsFilerListBeanMethod(String path,Map<String,String> paramsMap);


    }


}
