/*
 * Supplies data for the goods-search screen. Its request method sends a caller-chosen url and
 * parameter map through BirdApiService and wraps the observable in the CommonCache RxCache
 * provider with eviction turned on, so each subscription reflects that request's response.
 * onDestroy clears the injected Gson and Application.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJGoodsSearchContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJGoodsSearchBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJGoodsSearchModel extends BaseModel implements ZJGoodsSearchContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJGoodsSearchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJGoodsSearchBean> getZJGoodsSearchBeanMethod(String url, Map<String, String> requestBody) {
        Observable<ZJGoodsSearchBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJGoodsSearchBeanMethod(url,requestBody);
        // Because EvictProvider(true) discards the stored value, a new search with different
        // parameters is never answered from a previous search's cached response.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJGoodsSearchBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then releases the Gson and Application references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
