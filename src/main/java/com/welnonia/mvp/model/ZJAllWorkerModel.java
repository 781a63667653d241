/*
 * Supplies the worker list and its two filter sources. getZJAllWorkerBeanMethod fetches the list.
 * getZJAllWorkerAreaMethod and getZJAllWorkerTypeMethod each fetch a ZJAllWorkerFilter. All three
 * follow the same path: build the Retrofit call with the caller's field map, then wrap it in the
 * CommonCache provider of the same name with eviction on. The repository manager from BaseModel
 * serves every call, and onDestroy drops the Gson and Application references.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJAllWorkerContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJAllWorkerBean;
import com.welnonia.mvp.model.entity.ZJAllWorkerFilter;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

/**
 * @Describe 师傅总列表
 */
@ActivityScope
public class ZJAllWorkerModel extends BaseModel implements ZJAllWorkerContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJAllWorkerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
       this.mGson = gson;
       this.mApplication = application;
    }


    @Override
    public Observable<ZJAllWorkerBean> getZJAllWorkerBeanMethod(Map<String, String> fields) {
        // The field map is passed through untouched; its keys decide what the service filters on,
        // and nothing here adds defaults or checks it.
        Observable<ZJAllWorkerBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJAllWorkerBeanMethod(fields);
        // EvictProvider(true) clears the cached list for this provider, so each subscription
        // reflects the current network answer.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJAllWorkerBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJAllWorkerFilter> getZJAllWorkerAreaMethod(Map<String, String> fields) {
        // Area and type filters share the ZJAllWorkerFilter type but use separate service and
        // cache methods, so their cached entries stay apart.
        Observable<ZJAllWorkerFilter> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJAllWorkerAreaMethod(fields);
        // Eviction is on here too, so the area filter is re-fetched rather than served from an
        // earlier cache entry.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJAllWorkerAreaMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJAllWorkerFilter> getZJAllWorkerTypeMethod(Map<String, String> fields) {
        // Built the same way as the area call, but through the type endpoint of the service.
        Observable<ZJAllWorkerFilter> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJAllWorkerTypeMethod(fields);
        // The type filter's cache entry is evicted on each call, matching the other two methods.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJAllWorkerTypeMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared, so the model no longer holds the
        // Application or Gson afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
