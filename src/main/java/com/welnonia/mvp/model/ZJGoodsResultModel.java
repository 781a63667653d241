/*
 * Supplies data for the goods-result screen. Its request method forwards a caller-chosen url and
 * parameter map to BirdApiService, then routes the observable through the CommonCache RxCache
 * provider with eviction enabled. onDestroy releases the injected Gson and Application.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJGoodsResultContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJGoodsResultBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJGoodsResultModel extends BaseModel implements ZJGoodsResultContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJGoodsResultModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        // The repository manager lives in BaseModel and is read back as mRepositoryManager.
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJGoodsResultBean> getZJGoodsResultBeanMethod(String url, Map<String, String> requestBody) {
        Observable<ZJGoodsResultBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJGoodsResultBeanMethod(url,requestBody);
        // EvictProvider(true) forces RxCache to drop the previous entry, so subscribers receive
        // the response for the current url and map, not a cached one.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJGoodsResultBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the two injected references are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
