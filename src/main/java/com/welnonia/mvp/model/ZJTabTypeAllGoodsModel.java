/*
 * Fetches all-goods type tab data by calling BirdApiService with the supplied map and wrapping the
 * returned Observable in CommonCache's provider of the same name. Both services are obtained on
 * each call from the repository manager inherited from BaseModel; Gson and Application are only
 * held until onDestroy sets them to null.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabTypeAllGoodsContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJTabTypeAllGoodsBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJTabTypeAllGoodsModel extends BaseModel implements ZJTabTypeAllGoodsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJTabTypeAllGoodsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJTabTypeAllGoodsBean> getZJTabTypeAllGoodsBeanMethod(Map<String, String> requestBody) {
        Observable<ZJTabTypeAllGoodsBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJTabTypeAllGoodsBeanMethod(requestBody);
        // The true flag in EvictProvider evicts any cached value, so the caller gets data loaded
        // anew rather than a cached result.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJTabTypeAllGoodsBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
