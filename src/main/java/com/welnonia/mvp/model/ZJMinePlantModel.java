/*
 * Fetches the plant data behind ZJMinePlantContract as an Observable for an activity-scoped
 * presenter. The request map goes to the Retrofit BirdApiService, and the resulting stream is
 * wrapped by the CommonCache provider before it is returned. The repository manager inherited from
 * BaseModel supplies both services.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJMinePlantContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJMinePlantBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJMinePlantModel extends BaseModel implements ZJMinePlantContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJMinePlantModel(IRepositoryManager repositoryManager,Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJMinePlantBean> getZJMinePlantBeanMethod(Map<String, String> requestBody) {
        Observable<ZJMinePlantBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJMinePlantBeanMethod(requestBody);
        // Passing EvictProvider(true) tells RxCache to drop what it holds for this provider, so
        // subscribers receive the network result rather than a stored copy.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJMinePlantBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the fields are then nulled so the destroyed model stops
        // referencing the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
