/*
 * Pairs a request that maps string parameters to an Observable of ZJRegistInfoBean with a View
 * whose saveUserInfo takes that whole bean.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJRegistInfoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ZJRegistInfoContract {
    interface View extends IView {

        Context getThis();

        void saveUserInfo(ZJRegistInfoBean result);

    }

    interface Model extends IModel {
        Observable<ZJRegistInfoBean> getZJRegistInfoBeanMethod(Map<String, String> params);
    }

}
