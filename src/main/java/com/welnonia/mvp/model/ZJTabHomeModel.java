/*
 * Model for the Home tab, which loads four kinds of data: the main home data, banners, workers and
 * goods. Each method hands the request map to the matching BirdApiService Retrofit call. The home,
 * banner and goods streams are then wrapped by their CommonCache providers with forced eviction,
 * while the worker stream is returned straight from Retrofit. onDestroy runs the base cleanup and
 * then clears the Gson and Application references.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabHomeContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJTabHomeBannerBean;
import com.welnonia.mvp.model.entity.ZJTabHomeBean;
import com.welnonia.mvp.model.entity.ZJTabHomeGoodsBean;
import com.welnonia.mvp.model.entity.ZJTabHomeWorkeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJTabHomeModel extends BaseModel implements ZJTabHomeContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJTabHomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<ZJTabHomeBean> getZJTabHomeBeanMethod(Map<String, String> requestBody) {
        Observable<ZJTabHomeBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJTabHomeBeanMethod(requestBody);
        // EvictProvider(true) drops the cached home entry first, so the Retrofit request always
        // runs and its result becomes the new stored value.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJTabHomeBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJTabHomeBannerBean> getZJTabHomeBannerBeanMethod(Map<String, String> requestBody) {
        Observable<ZJTabHomeBannerBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJTabHomeBannerBeanMethod(requestBody);
        // Banner data is kept under its own cache provider. Evicting it here refreshes only the
        // banner entry, not the home or goods entries.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJTabHomeBannerBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJTabHomeWorkeBean> getZJTabHomeWorkerBeanMethod(Map<String, String> requestBody) {
        // Unlike the other three methods, the worker list gets no CommonCache layer, so
        // subscribers see only the network response.
        Observable<ZJTabHomeWorkeBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJTabHomeWorkerBeanMethod(requestBody);
        return zjuserbean;
    }

    @Override
    public Observable<ZJTabHomeGoodsBean> getZJTabHomeGoodsBeanMethod(Map<String, String> requestBody) {
        Observable<ZJTabHomeGoodsBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJTabHomeGoodsBeanMethod(requestBody);
        // Goods go through their own cache provider with eviction, just like home and banners, so
        // each call reloads from the network and stores the fresh response.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJTabHomeGoodsBeanMethod(zjuserbean, new EvictProvider(true));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
