/*
 * Backs the second plant-payment-detail screen with two network calls, both built on the Retrofit
 * BirdApiService from a caller-supplied parameter map. The detail query returns the Retrofit
 * Observable as is. Order generation is wrapped by the CommonCache provider with eviction enabled.
 * onDestroy clears the stored Gson and Application after the base cleanup.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJPlantPaymentDetail2Contract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJPlantPaymentDetail2Bean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJPlantPaymentDetail2Model extends BaseModel implements ZJPlantPaymentDetail2Contract.Model {

    private Gson mGson;

    private Application mApplication;

    @Inject
    public ZJPlantPaymentDetail2Model(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public Observable<ZJPlantPaymentDetail2Bean> getZJPlantPaymentDetail2BeanMethod(Map<String, String> map) {
        // This result bypasses the cache layer entirely, so each subscriber sends a new request.
        Observable<ZJPlantPaymentDetail2Bean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJPlantPaymentDetail2BeanMethod(map);

        return zjuserbean;
    }

    @Override
    public Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> map) {
        Observable<ZJBuyGenerateOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJBuyGenerateOrderBeanMethod(map);

        // Evicting this provider makes the new network response overwrite any stored
        // order-generation result rather than reuse it.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJBuyGenerateOrderBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // The references are cleared only after the base class has run its own teardown.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
