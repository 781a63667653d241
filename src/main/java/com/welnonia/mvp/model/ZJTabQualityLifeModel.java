/*
 * Loads quality-life tab data. The request map goes to BirdApiService through the Retrofit service
 * from the repository manager, and the same-named CommonCache provider wraps the resulting
 * Observable before it is returned. Gson and Application are stored at construction and nulled in
 * onDestroy after BaseModel's own cleanup.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabQualityLifeContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJTabQualityLifeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJTabQualityLifeModel extends BaseModel implements ZJTabQualityLifeContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJTabQualityLifeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJTabQualityLifeBean> getZJTabQualityLifeBeanMethod(Map<String, String> requestBody) {
        Observable<ZJTabQualityLifeBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJTabQualityLifeBeanMethod(requestBody);
        // EvictProvider(true) makes RxCache discard its stored copy, so the network Observable
        // runs on each subscription and its result replaces the cache.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJTabQualityLifeBeanMethod(zjuserbean, new EvictProvider(true));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
