/*
 * Declares order cancellation. The Model can fetch cancel reasons and send the cancel request, and
 * the View receives the reason list and the whole ZJCancleOrderBean.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJCancleOrderBean;
import com.welnonia.mvp.model.entity.ZJCancleResonBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJCancleOrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
        void onZJCancleOrderBeanSuccess(ZJCancleOrderBean data);
        void onZJCancleResonBeanSuccess(List<ZJCancleResonBean.ResultBean> list);


    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Unlike the reason call, this one takes the request path as a url argument, so the caller
         * chooses the endpoint as well as the parameters.
         */
        Observable<ZJCancleOrderBean> getZJCancleOrderBeanMethod(String url,Map<String,String> paramsMap);

        Observable<ZJCancleResonBean> getZJCancleResonBeanMethod(Map<String, String> paramsMap);

    }
}
