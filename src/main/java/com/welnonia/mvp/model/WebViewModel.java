/*
 * Supplies web-view data to its presenter layer. getWebViewBeanMethod asks the Retrofit service
 * for a WebViewBean using the caller's query fields, then routes that observable through the
 * CommonCache provider with an eviction flag. The repository manager inherited from BaseModel
 * hands out both services. Gson and the Application are held until onDestroy clears them.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.WebViewContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.WebViewBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class WebViewModel extends BaseModel implements WebViewContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public WebViewModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
       this.mGson = gson;
       this.mApplication = application;
    }


    @Override
    public Observable<WebViewBean> getWebViewBeanMethod(Map<String, String> fields) {
        // Building this Observable sends nothing yet; the request runs only when the returned
        // chain is subscribed.
        Observable<WebViewBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getWebViewBeanMethod(fields);
        // EvictProvider(true) makes the cache drop its stored entry, so each subscription takes
        // the fresh network result rather than an old cached one.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getWebViewBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; the references are then cleared so this model no longer
        // holds the Application or Gson.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
