/*
 * Defines the pairing for one edit request: the Model turns a map of string parameters into an
 * Observable of ZJNetSexEditBean, and the View takes that same bean type in updateSuccess.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJNetSexEditBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJNetSexEditContract {

    interface View extends IView {
        /**
         * Gives the Android Context the View runs in.
         */
        Context getThis();

        void updateSuccess(ZJNetSexEditBean result);

    }

    interface Model extends IModel {

        Observable<ZJNetSexEditBean> getZJNetSexEditBeanMethod(Map<String, String> params);

    }

}
