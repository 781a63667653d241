/*
 * Holds two list requests, recommended and boutique, each returning its own bean from a map of
 * string parameters. The View gets each ResultBean list through its own callback and shares the
 * paging, refresh, error, empty-state and first-load hooks. It also has a separate callback for an
 * empty recommendation result.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJTabDiscoverBean;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBoutiqueBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJTabDiscoverContract {

    interface View extends IView {

        Context getThis();

        void getRecommendSuccess(List<ZJTabDiscoverBean.ResultBean> data);

        void endLoadMore();

        void endRefresh();

        /**
         * Has its own no-data hook for recommendations, apart from the general displayNoData.
         */
        void noRecommend();

        void getBoutiqueSuccess(List<ZJTabDiscoverBoutiqueBean.ResultBean> data);

        void displayErrorData();

        void displayNoData();

        /**
         * Sets the View's first-load flag from the boolean given.
         */
        void setIsFirst(boolean b);

    }

    interface Model extends IModel {

        Observable<ZJTabDiscoverBean> getZJTabDiscoverBeanMethod(Map<String, String> params);

        Observable<ZJTabDiscoverBoutiqueBean> getZJTabDiscoverBoutiqueMethod(Map<String, String> params);

    }

}
