/*
 * Declares a goods result list. The Model fetches ZJGoodsResultBean from a request path plus
 * string parameters. The View gets an ArrayList of ResultBean along with loading, first-load,
 * refresh, load-more, error and empty signals.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJGoodsResultBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public interface ZJGoodsResultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
        void showListLoading();
        void setIsFrist(boolean isFist);
        void endRefresh(); //停止刷新动画
        void endLoadMore();
        void setMyAdapter(ArrayList<ZJGoodsResultBean.ResultBean> dataSource);

        void displayErrorData();

        void displayNoData();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The path argument lets the caller pick the endpoint as well as the parameters.
         */
        Observable<ZJGoodsResultBean> getZJGoodsResultBeanMethod(String path, Map<String,String> paramsMap);


    }
}
