/*
 * Declares login with image and SMS codes. The Model fetches the image code, validates it,
 * requests the SMS code and logs in, each from string-parameter maps. The View receives the image
 * as a Bitmap, the validation outcome, timer start and cancel calls, and the ZJLoginBean.
 */
package com.welnonia.mvp.contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.welnonia.mvp.model.entity.ZJGetCodeBean;
import com.welnonia.mvp.model.entity.ZJImgCodeValidateBean;
import com.welnonia.mvp.model.entity.ZJLoginBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface ZJLoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
        void startTimer();

        void cancleTimer();

        void imgCodeSuccess(Bitmap bitmap);

        void imgCodeValidateSuccess();

        void saveUser(ZJLoginBean loginBean); //存储用户信息

        void zJMsgDialogDismiss();// 隐藏验证码弹出框

        void imgCodeValidateFailed();

        void msgCodeLimit(); //获取短信验证码次数限制

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * This returns raw response bytes rather than a bean, so the caller must decode them into
         * the Bitmap that imgCodeSuccess takes.
         */
        Observable<ResponseBody> requestZJImgCode(Map<String,String> paramsMap);

        Observable<ZJGetCodeBean> getZJGetCodeBeanMethod(Map<String,String> paramsMap);

        Observable<ZJLoginBean> getZJLoginBeanMethod(Map<String,String> paramsMap);

        Observable<ZJImgCodeValidateBean> getZJImgCodeValidateBeanMethod(Map<String,String> paramsMap);

    }
}
