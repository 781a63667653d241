/*
 * Declares worker review. The Model fetches tags as ZJCommentWorkerBean and submits a review as
 * ZJCommentWorkerSubmitBean. The View gets the tag bean whole, while submission reports only
 * success or failure, with no payload.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJCommentWorkerBean;
import com.welnonia.mvp.model.entity.ZJCommentWorkerSubmitBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJCommentWorkerContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Context getThis();
        void getTagSuccess(ZJCommentWorkerBean data);
        void submitCommentSuccess();
        void submitCommentFailed();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ZJCommentWorkerBean> getZJCommentWorkerBeanMethod(Map<String, String> paramsMap);

        Observable<ZJCommentWorkerSubmitBean> getZJCommentWorkerSubmitBeanMethod(Map<String, String> paramsMap);

    }
}
