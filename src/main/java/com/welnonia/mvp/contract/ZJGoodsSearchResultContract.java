/*
 * Declares goods search results. The Model maps string parameters to an Observable of
 * ZJGoodsSearchResultBean. The View gets the ResultBean list or is told to show an error or empty
 * state; unlike ZJGoodsSearchContract, the keyword has no separate argument.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJGoodsSearchResultBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJGoodsSearchResultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
        void getGoodsSearchSuccess(List<ZJGoodsSearchResultBean.ResultBean> list);

        void displayErrorData();

        void displayNoData();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ZJGoodsSearchResultBean> getZJGoodsSearchResultBeanMethod(Map<String,String> paramsMap);

    }
}
