/*
 * Activity-scoped model for the main screen, covering three remote calls: main data, update
 * information and customer phone data. Each method builds the Retrofit Observable from
 * BirdApiService and returns it through the matching CommonCache provider, always with
 * EvictProvider(true). Callers therefore always go through the cache layer, with the old entry
 * evicted. onDestroy releases the Gson and Application references once the base cleanup is done.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJMainContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJCustomPhone;
import com.welnonia.mvp.model.entity.ZJMainBean;
import com.welnonia.mvp.model.entity.ZJUpdate;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJMainModel extends BaseModel implements ZJMainContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJMainModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson=mGson;this.mApplication=mApplication;
    }

    @Override
    public Observable<ZJMainBean> getZJMainBeanMethod(Map<String, String> requestBody) {
       // The service instance comes from the repository manager each time; the request map is
       // passed through unchanged.
       Observable<ZJMainBean>zjuserbean= mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJMainBeanMethod(requestBody);
       // The cache provider receives the network Observable. EvictProvider(true) requests eviction
       // of the stored entry, so the returned data reflects this request.
       return mRepositoryManager.obtainCacheService(CommonCache.class).getZJMainBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJUpdate> getZJUpdateMethod(Map<String, String> requestBody) {
       // The update check uses the same pattern as the main data, with its own service method.
       Observable<ZJUpdate>zjuserbean= mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJUpdateMethod(requestBody);
       // The update result is cached under its own CommonCache provider, with the same eviction
       // flag.
       return mRepositoryManager.obtainCacheService(CommonCache.class).getZJUpdateMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJCustomPhone> getZJCustomPhoneMethod(Map<String, String> requestBody) {
       Observable<ZJCustomPhone>zjuserbean= mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJCustomPhoneMethod(requestBody);
       // The customer phone result is also routed through CommonCache with eviction, so all three
       // methods behave alike toward the cache.
       return mRepositoryManager.obtainCacheService(CommonCache.class).getZJCustomPhoneMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
