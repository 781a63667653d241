/*
 * Declares a Model that maps string parameters to an Observable of ZJAllHistoryOrder2Bean, and a
 * View that only supplies a Context and has no callback for results.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJAllHistoryOrder2Bean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJAllHistoryOrder2Contract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ZJAllHistoryOrder2Bean> getZJAllHistoryOrder2BeanMethod(Map<String,String> params);
    }
}
