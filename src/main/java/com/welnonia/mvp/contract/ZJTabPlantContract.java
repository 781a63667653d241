/*
 * Declares one Model request that maps string parameters to an Observable of ZJTabPlantBean; the
 * View has no result callbacks, only getThis.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJTabPlantBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJTabPlantContract {
    interface View extends IView {

        /**
         * Gives the Android Context the View runs in.
         */
        Context getThis();

    }

    interface Model extends IModel {

        Observable<ZJTabPlantBean> getZJTabPlantBeanMethod(Map<String, String> params);

    }

}
