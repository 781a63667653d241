/*
 * Model for the Discover tab, offering the main Discover data and a boutique list. Each method
 * forwards the request map to the corresponding BirdApiService Retrofit call and wraps the
 * returned network Observable with the same-named CommonCache provider, so the presenter always
 * receives the cache-backed stream. onDestroy calls the base cleanup first and then nulls the Gson
 * and Application fields.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabDiscoverContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBean;
import com.welnonia.mvp.model.entity.ZJTabDiscoverBoutiqueBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJTabDiscoverModel extends BaseModel implements ZJTabDiscoverContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJTabDiscoverModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<ZJTabDiscoverBean> getZJTabDiscoverBeanMethod(Map<String, String> requestBody) {
        Observable<ZJTabDiscoverBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJTabDiscoverBeanMethod(requestBody);
        // EvictProvider(true) evicts the stored Discover entry before loading. Every subscription
        // therefore runs the Retrofit request and overwrites the cache with its response.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJTabDiscoverBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJTabDiscoverBoutiqueBean> getZJTabDiscoverBoutiqueMethod(Map<String, String> requestBody) {
        Observable<ZJTabDiscoverBoutiqueBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJTabDiscoverBoutiqueMethod(requestBody);
        // The boutique data has its own cache provider, so forcing eviction here leaves the main
        // Discover entry alone, and the reverse holds as well.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJTabDiscoverBoutiqueMethod(zjuserbean, new EvictProvider(true));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
