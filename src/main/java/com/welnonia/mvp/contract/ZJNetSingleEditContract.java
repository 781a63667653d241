/*
 * Defines the pairing for a single-field edit: the Model maps string parameters to an Observable
 * of ZJNetSingleEditBean, and the View's updateSuccess takes that same bean type.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJNetSingleEditBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJNetSingleEditContract {
    interface View extends IView {
        /**
         * Gives the Android Context the View runs in.
         */
        Context getThis();

        void updateSuccess(ZJNetSingleEditBean result);

    }

    interface Model extends IModel {
        Observable<ZJNetSingleEditBean> getZJNetSingleEditBeanMethod(Map<String, String> params);
    }

}
