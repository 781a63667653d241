/*
 * Fetches tab material data through a Retrofit call to BirdApiService and routes the resulting
 * Observable through the matching CommonCache provider before handing it to the caller. The
 * repository manager inherited from BaseModel supplies both services; the Gson and Application
 * references are held from construction until onDestroy clears them.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabMaterialContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJTabMaterialBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJTabMaterialModel extends BaseModel implements ZJTabMaterialContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJTabMaterialModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJTabMaterialBean> getZJTabMaterialBeanMethod(Map<String, String> requestBody) {
        // Only builds the request Observable from the given map; nothing here subscribes, so the
        // caller's subscription is what runs the chain.
        Observable<ZJTabMaterialBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJTabMaterialBeanMethod(requestBody);
        // EvictProvider(true) tells RxCache to evict the stored entry, so each call loads fresh
        // data from the network Observable rather than serving a cached copy.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJTabMaterialBeanMethod(zjuserbean, new EvictProvider(true));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
