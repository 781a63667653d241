/*
 * Supplies data for the excellent-order screen. Its one request method fetches
 * ZJExcellentOrderBean from the BirdApiService Retrofit interface and routes it through the
 * CommonCache RxCache provider with eviction turned on. onDestroy clears the Gson and Application
 * references that Dagger supplied.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJExcellentOrderContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJExcellentOrderBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJExcellentOrderModel extends BaseModel implements ZJExcellentOrderContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJExcellentOrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        // BaseModel keeps the repository manager; the request method reads it back as
        // mRepositoryManager.
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJExcellentOrderBean> getZJExcellentOrderBeanMethod(Map<String, String> requestBody) {
        Observable<ZJExcellentOrderBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJExcellentOrderBeanMethod(requestBody);
        // EvictProvider(true) makes RxCache drop the cached entry, so each subscription yields the
        // fresh network response instead of a stored list.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJExcellentOrderBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown before the references are nulled; the model should not be used
        // for requests afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
