/*
 * Declares loading of a goods search menu. The Model takes a keyword and string parameters and
 * yields ZJGoodsSearchBean, which the View receives whole through setMenuData.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJGoodsSearchBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJGoodsSearchContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
        void setMenuData(ZJGoodsSearchBean dataBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The keyword is its own argument, kept apart from the parameter map.
         */
        Observable<ZJGoodsSearchBean> getZJGoodsSearchBeanMethod(String keyword, Map<String,String> paramsMap);

    }
}
