/*
 * Requests type query data for the tab by sending the request map through BirdApiService.
 * CommonCache's matching provider wraps the resulting Observable before it goes back to the
 * caller. The repository manager from BaseModel supplies both services, and the Gson and
 * Application fields are released in onDestroy once BaseModel's cleanup has run.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabTypeQueryContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJTabTypeQueryBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJTabTypeQueryModel extends BaseModel implements ZJTabTypeQueryContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJTabTypeQueryModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJTabTypeQueryBean> getZJTabTypeQueryBeanMethod(Map<String, String> requestBody) {
        // No subscription happens here; the returned chain runs when the caller subscribes.
        Observable<ZJTabTypeQueryBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJTabTypeQueryBeanMethod(requestBody);
        // EvictProvider(true) clears the cached entry first, so the loaded result comes from the
        // network Observable.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJTabTypeQueryBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
