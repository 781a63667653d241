/*
 * Covers four requests for the home tab (topics, goods, banners and workers), each mapping string
 * parameters to an Observable of its own bean. The View gets the ResultBean list of each through
 * its own callback and shares the load-more, refresh and first-load hooks. Only goods and workers
 * have their own no-data callbacks; banners and topics have none.
 */
package com.welnonia.mvp.contract;

import android.content.Context;

import com.welnonia.mvp.model.entity.ZJTabHomeBannerBean;
import com.welnonia.mvp.model.entity.ZJTabHomeBean;
import com.welnonia.mvp.model.entity.ZJTabHomeGoodsBean;
import com.welnonia.mvp.model.entity.ZJTabHomeWorkeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ZJTabHomeContract {
    interface View extends IView {

        Context getThis();

        void getHomeBannerSuccess(List<ZJTabHomeBannerBean.ResultBean> data);

        void getHomeTopicSuccess(List<ZJTabHomeBean.ResultBean> data);

        void getHomeGoodsSuccess(List<ZJTabHomeGoodsBean.ResultBean> data);

        /**
         * The worker bean type is spelled ZJTabHomeWorkeBean, while the Model method is named
         * getZJTabHomeWorkerBeanMethod.
         */
        void getHomeWorkerSuccess(List<ZJTabHomeWorkeBean.ResultBean> data);

        void endLoadMore();

        void endRefresh();

        void getHomeGoodsNoData();

        void getHomeWorkerNoData();

        /**
         * Sets the View's first-load flag from the boolean given.
         */
        void setIsFirst(boolean b);
    }

    interface Model extends IModel {

        Observable<ZJTabHomeBean> getZJTabHomeBeanMethod(Map<String, String> params);

        Observable<ZJTabHomeGoodsBean> getZJTabHomeGoodsBeanMethod(Map<String, String> params);

        Observable<ZJTabHomeBannerBean> getZJTabHomeBannerBeanMethod(Map<String, String> params);

        Observable<ZJTabHomeWorkeBean> getZJTabHomeWorkerBeanMethod(Map<String, String> params);

    }

}
