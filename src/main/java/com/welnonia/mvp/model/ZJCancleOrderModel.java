/*
 * Wraps two cancellation-related network requests for the presenter. Both obtain BirdApiService
 * from the repository manager, then pass the resulting Observable through CommonCache with
 * eviction requested, so cached copies are not served. The cancel-order call differs from the
 * other in that it takes a url argument alongside the request map and forwards both to the
 * service. Gson and Application are stored and released in onDestroy.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJCancleOrderContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJCancleOrderBean;
import com.welnonia.mvp.model.entity.ZJCancleResonBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJCancleOrderModel extends BaseModel implements ZJCancleOrderContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJCancleOrderModel(IRepositoryManager repositoryManager, Gson gson,Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJCancleOrderBean> getZJCancleOrderBeanMethod(String url,Map<String, String> requestBody) {
        // The url and map are forwarded untouched, and building this Observable does not send
        // anything; subscribing does.
        Observable<ZJCancleOrderBean> zjuserbean = mRepositoryManager.
                obtainRetrofitService(BirdApiService.class).getZJCancleOrderBeanMethod(url,requestBody);
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJCancleOrderBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public Observable<ZJCancleResonBean> getZJCancleResonBeanMethod(Map<String, String> requestBody) {
        Observable<ZJCancleResonBean> zjuserbean = mRepositoryManager.
                obtainRetrofitService(BirdApiService.class).getZJCancleResonBeanMethod(requestBody);
        // Same pattern as the cancel-order call but with only the map, so both requests get
        // identical eviction behaviour from the cache layer.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJCancleResonBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
        this.mGson = null;
    }
}
