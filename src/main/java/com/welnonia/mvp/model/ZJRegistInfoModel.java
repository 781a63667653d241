/*
 * Retrieves registration info. The caller's parameter map is sent through the Retrofit
 * BirdApiService, and the resulting Observable is wrapped by the CommonCache provider with
 * eviction enabled, so each subscription fetches from the network and refreshes the cached entry.
 * The request runs only on subscription. onDestroy clears the Gson and Application fields after
 * the base cleanup.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJRegistInfoContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJRegistInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJRegistInfoModel extends BaseModel implements ZJRegistInfoContract.Model {

    private Gson mGson;

    private Application mApplication;

    @Inject
    public ZJRegistInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public Observable<ZJRegistInfoBean> getZJRegistInfoBeanMethod(Map<String, String> map) {

        Observable<ZJRegistInfoBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJRegistInfoBeanMethod(map);

        // EvictProvider(true) drops the stored registration info for this provider, so a stale
        // cached response is never emitted in place of the network result.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJRegistInfoBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Base teardown happens before this model releases its references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
