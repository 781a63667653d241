/*
 * Fetches other-order data. The caller's parameter map becomes a request on the Retrofit
 * BirdApiService, and the resulting Observable is passed through the CommonCache provider with
 * eviction turned on, so a fresh network response replaces any cached one. The request runs only
 * once the returned Observable is subscribed. onDestroy performs the base cleanup and then drops
 * the Gson and Application references.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJOtherOrderContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJOtherOrderBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJOtherOrderModel extends BaseModel implements ZJOtherOrderContract.Model {

    private Gson mGson;

    private Application mApplication;

    @Inject
    public ZJOtherOrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public Observable<ZJOtherOrderBean> getZJOtherOrderBeanMethod(Map<String, String> map) {

        Observable<ZJOtherOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJOtherOrderBeanMethod(map);

            // The map goes to the service unchanged, so every request key must already be in it.
            return  mRepositoryManager.obtainCacheService(CommonCache.class).getZJOtherOrderBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the stored references are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
