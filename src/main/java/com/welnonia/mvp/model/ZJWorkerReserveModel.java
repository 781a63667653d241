/*
 * Fetches reserve-worker listings and service-type filter data through the Retrofit service and
 * routes each response through the RxCache CommonCache provider. Both methods follow the same
 * steps: build the network Observable from the request map, then hand it to the cache provider
 * together with an EvictProvider. The Gson and Application references are kept from construction
 * and cleared in onDestroy.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJWorkerReserveContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJAllWorkerFilter;
import com.welnonia.mvp.model.entity.ZJWorkerReserveBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJWorkerReserveModel extends BaseModel implements ZJWorkerReserveContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJWorkerReserveModel(IRepositoryManager repositoryManager, Gson gson,
                                Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJWorkerReserveBean> getZJWorkerReserveBeanMethod(Map<String, String> body) {
        Observable<ZJWorkerReserveBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJWorkerReserveBeanMethod(body);
        // EvictProvider(true) tells RxCache to evict the stored entry for this provider, so the
        // network result is fetched and stored fresh instead of a cached copy being returned.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJWorkerReserveBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJAllWorkerFilter> getZJWorkerReserveServeTypeBeanMethod(Map<String, String> body) {
        Observable<ZJAllWorkerFilter> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJWorkerReserveServeTypeBeanMethod(body);
        // Evicts in the same way, so filter data is refetched on each subscription.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJWorkerReserveServeTypeBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
