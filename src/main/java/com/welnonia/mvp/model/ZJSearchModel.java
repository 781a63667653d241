/*
 * Fetches search results. The request map is sent through the BirdApiService Retrofit interface,
 * and the network Observable is then routed through CommonCache's matching provider, so callers
 * subscribe to the cache layer rather than to Retrofit directly. The injected Gson and Application
 * are released in onDestroy after the base class cleanup.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJSearchContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJAllWorkerBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJSearchModel extends BaseModel implements ZJSearchContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJSearchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<ZJAllWorkerBean> getZJSearchBeanMethod(Map<String, String> requestBody) {
        Observable<ZJAllWorkerBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJSearchBeanMethod(requestBody);
        // Passing EvictProvider(true) tells RxCache to drop the stored entry first. The network
        // Observable above is therefore always subscribed, and its result replaces what was
        // cached, so an older copy is never served.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJSearchBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
