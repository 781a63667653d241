/*
 * Declares the main screen. The Model has three requests, for ZJMainBean, ZJUpdate and
 * ZJCustomPhone, each from string parameters, but the View has only one result callback, which
 * takes update content as a String.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJCustomPhone;
import com.welnonia.mvp.model.entity.ZJMainBean;
import com.welnonia.mvp.model.entity.ZJUpdate;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJMainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
        void getUpdateDataSuccess(String content);


    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<ZJMainBean> getZJMainBeanMethod(Map<String,String> paramsMap);

        /**
         * The update bean must be reduced to a String before it reaches getUpdateDataSuccess.
         */
        Observable<ZJUpdate> getZJUpdateMethod(Map<String,String> paramsMap);

        Observable<ZJCustomPhone> getZJCustomPhoneMethod(Map<String,String> paramsMap);

    }
}
