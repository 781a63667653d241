/*
 * Pairs a View that only hands out a Context with a Model that turns string parameters into an
 * Observable of WebViewBean.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.WebViewBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface WebViewContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Every parameter is a string, so the caller must format numbers before putting them in
         * the map.
         */
        Observable<WebViewBean> getWebViewBeanMethod(Map<String, String> paramsMap);

    }
}
