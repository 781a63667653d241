/*
 * Loads nearby-plant data for ZJNearbyPlantContract and returns it as an Observable. Each call
 * builds the network request from the given string map through BirdApiService and hands that
 * stream to the CommonCache provider. The repository manager held by BaseModel supplies both
 * services. Gson and Application are kept from construction until onDestroy clears them.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJNearbyPlantContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJNearbyPlantBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJNearbyPlantModel extends BaseModel implements ZJNearbyPlantContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJNearbyPlantModel(IRepositoryManager repositoryManager,Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJNearbyPlantBean> getZJNearbyPlantBeanMethod(Map<String, String> requestBody) {
        Observable<ZJNearbyPlantBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJNearbyPlantBeanMethod(requestBody);
        // With eviction set to true, RxCache discards its cached entry for this provider, so the
        // returned stream reflects the fresh network response.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJNearbyPlantBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Calling the base teardown before clearing the fields keeps the order the parent
        // lifecycle expects and then drops the Application reference.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
