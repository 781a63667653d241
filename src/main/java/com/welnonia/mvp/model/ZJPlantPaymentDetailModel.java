/*
 * Provides the plant-payment-detail screen with a detail query and order generation. Each call
 * builds a request on the Retrofit BirdApiService from the caller's parameter map. Unlike the
 * second detail model, both results here go through their CommonCache providers with
 * EvictProvider(true), so each subscription replaces the cached value with a fresh network
 * response. onDestroy nulls the Gson and Application fields after the base cleanup.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJPlantPaymentDetailContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJPlantPaymentDetailBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJPlantPaymentDetailModel extends BaseModel implements ZJPlantPaymentDetailContract.Model {

    private Gson mGson;

    private Application mApplication;

    @Inject
    public ZJPlantPaymentDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public Observable<ZJPlantPaymentDetailBean> getZJPlantPaymentDetailBeanMethod(Map<String, String> map) {
        Observable<ZJPlantPaymentDetailBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJPlantPaymentDetailBeanMethod(map);

        // Eviction is requested on every call, so the cached detail is refreshed rather than
        // served from storage.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJPlantPaymentDetailBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> map) {
        Observable<ZJBuyGenerateOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJBuyGenerateOrderBeanMethod(map);

        // Follows the same generate-order path as the other models, through its own cache provider
        // with eviction enabled.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJBuyGenerateOrderBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then this model's references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
