/*
 * Activity-scoped model that requests line remittance data. The single request method passes the
 * request map to BirdApiService through Retrofit, then feeds that Observable into the matching
 * CommonCache provider, and returns the cache layer's Observable to the caller. onDestroy runs the
 * base cleanup and then drops its Gson and Application references.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJLineRemitContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJLineRemitBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJLineRemitModel extends BaseModel implements ZJLineRemitContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJLineRemitModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson=mGson;this.mApplication=mApplication;
    }

    @Override
    public Observable<ZJLineRemitBean> getZJLineRemitBeanMethod(Map<String, String> requestBody) {
       // The Retrofit service is obtained from the repository manager on every call rather than
       // held in a field.
       Observable<ZJLineRemitBean>zjuserbean= mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJLineRemitBeanMethod(requestBody);
       // The cache provider wraps the network Observable. The EvictProvider(true) argument tells
       // RxCache to evict the cached record for this provider, so subscribers get data from this
       // request.
       return mRepositoryManager.obtainCacheService(CommonCache.class).getZJLineRemitBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
