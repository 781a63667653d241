/*
 * Exposes three order-related requests to its presenter, each built from the BirdApiService
 * Retrofit interface obtained through the repository manager. The order-info and generate-order
 * calls are routed through CommonCache with eviction requested, so they reach the server. The
 * goods-info call skips the cache layer entirely. All three return cold Observables, so nothing is
 * sent until a subscriber attaches. Gson and Application are held only until onDestroy nulls them.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJBuyOrderInfoContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJBuyOrderInfoBean;
import com.welnonia.mvp.model.entity.ZJGoodsInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJBuyOrderInfoModel extends BaseModel implements ZJBuyOrderInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJBuyOrderInfoModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJBuyOrderInfoBean> getZJBuyOrderInfoBeanMethod(Map<String, String> requestBody) {
        Observable<ZJBuyOrderInfoBean> zjuserbean = mRepositoryManager
                                            .obtainRetrofitService(BirdApiService.class).getZJBuyOrderInfoBeanMethod(requestBody);
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                            .getZJBuyOrderInfoBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> requestBody) {
        Observable<ZJBuyGenerateOrderBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJBuyGenerateOrderBeanMethod(requestBody);
        // The request map is forwarded unchanged. The cache wrapper receives the network
        // Observable plus EvictProvider(true), which tells RxCache to drop any stored entry for
        // this provider before emitting.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJBuyGenerateOrderBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public Observable<ZJGoodsInfoBean> getZJGoodsInfoBeanMethod(Map<String, String> requestBody) {
        Observable<ZJGoodsInfoBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJGoodsInfoBeanMethod(requestBody);
        // Returned without the CommonCache wrapper, so results and errors come straight from the
        // network call with no RxCache involvement.
        return zjuserbean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication =null;
    }
}
