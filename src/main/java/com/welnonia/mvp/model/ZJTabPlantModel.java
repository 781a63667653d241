/*
 * Requests plant tab data from BirdApiService with the given parameter map and returns that
 * Observable wrapped by CommonCache's matching provider. BaseModel's repository manager supplies
 * both the Retrofit and cache services; Gson and Application are kept only as fields, cleared in
 * onDestroy.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabPlantContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJTabPlantBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJTabPlantModel extends BaseModel implements ZJTabPlantContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJTabPlantModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJTabPlantBean> getZJTabPlantBeanMethod(Map<String, String> requestBody) {
        // The map is passed straight to the service method; this model adds no parameters of its
        // own.
        Observable<ZJTabPlantBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJTabPlantBeanMethod(requestBody);
        // Passing EvictProvider(true) evicts the cached entry, so subscribers receive freshly
        // loaded data rather than a stored result.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJTabPlantBeanMethod(zjuserbean, new EvictProvider(true));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
