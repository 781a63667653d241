/*
 * Model for the splash screen, with two requests: splash data and ad data. Both follow the same
 * path. The request map goes to the BirdApiService Retrofit interface, and that network Observable
 * is wrapped by the matching CommonCache provider before being returned. onDestroy clears the
 * injected Gson and Application after the base class has run.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJSplashContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJAdBean;
import com.welnonia.mvp.model.entity.ZJSplashBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJSplashModel extends BaseModel implements ZJSplashContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJSplashModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<ZJSplashBean> getZJSplashBeanMethod(Map<String, String> requestBody) {
        Observable<ZJSplashBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJSplashBeanMethod(requestBody);
        // With EvictProvider(true), RxCache discards the cached splash entry, so the Retrofit call
        // is always made and its fresh response is what gets stored and emitted.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJSplashBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJAdBean> getZJAdBeanMethod(Map<String, String> requestBody) {
        Observable<ZJAdBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJAdBeanMethod(requestBody);
        // The ad request uses its own CommonCache provider and also forces eviction, so clearing
        // or refreshing ad data does not touch the splash entry.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJAdBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
