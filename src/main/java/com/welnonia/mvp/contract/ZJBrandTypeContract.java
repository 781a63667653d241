/*
 * Declares a brand-type screen. The Model maps string parameters to an Observable of
 * ZJBrandTypeBean, and the View gets the ResultBean list or is told to show an error or empty
 * state.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJBrandTypeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJBrandTypeContract {
    interface View extends IView {
        Context getThis();
        void getBrandTypeSuccess(List<ZJBrandTypeBean.ResultBean> list);
        void displayErrorData();
        void displayNoData();

    }

    interface Model extends IModel {
        Observable<ZJBrandTypeBean> getZJBrandTypeBeanMethod(Map<String, String> paramsMap);

    }
}
