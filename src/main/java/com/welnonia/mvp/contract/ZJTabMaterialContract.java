package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJTabMaterialBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Declares one Model request that maps string parameters to an Observable of ZJTabMaterialBean;
 * the View has no result callbacks, only getThis.
 */
public interface ZJTabMaterialContract {
    interface View extends IView {

        /**
         * Gives the Android Context the View runs in.
         */
        Context getThis();

    }

    interface Model extends IModel {

        Observable<ZJTabMaterialBean> getZJTabMaterialBeanMethod(Map<String, String> params);

    }

}
