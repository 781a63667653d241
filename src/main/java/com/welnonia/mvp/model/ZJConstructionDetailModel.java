/*
 * Supplies data for the construction-detail screen. Each request method turns a parameter map into
 * an RxJava Observable from the BirdApiService Retrofit interface, which it gets through the
 * inherited repository manager. The detail fetch returns the Retrofit observable as it is. The
 * cancel-order, confirm-over and generate-order calls are also routed through the CommonCache
 * RxCache provider with an evicting EvictProvider. The Gson and Application injected by Dagger are
 * kept until onDestroy clears them.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJConstructionDetailContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelServiceOrderBean;
import com.welnonia.mvp.model.entity.ZJConstructionConfirmOverBean;
import com.welnonia.mvp.model.entity.ZJConstructionDetailBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJConstructionDetailModel extends BaseModel implements ZJConstructionDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJConstructionDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        // Hands the repository manager to BaseModel, which exposes it as mRepositoryManager for
        // every request method below.
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJConstructionDetailBean> getZJConstructionDetailBeanMethod(Map<String, String> requestBody) {
        // No cache wrapper is applied, so each subscription to the returned observable sends a new
        // request with the given map; nothing is sent until someone subscribes.
        Observable<ZJConstructionDetailBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJConstructionDetailBeanMethod(requestBody);
        return zjuserbean;
    }

    @Override
    public Observable<ZJCancelServiceOrderBean> getZJCancelServiceOrderBeanMethod(Map<String, String> requestBody){
        Observable<ZJCancelServiceOrderBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJCancelServiceOrderBeanMethod(requestBody);
        // EvictProvider(true) tells RxCache to discard any entry stored for this provider, so
        // subscribers get the response to this request rather than an earlier cached one.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJCancelServiceOrderBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJConstructionConfirmOverBean> getZJConstructionConfirmOverBeanMethod(Map<String, String> requestBody){
        Observable<ZJConstructionConfirmOverBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJConstructionConfirmOverBeanMethod(requestBody);
        // Uses the same evicting cache path as the cancel call, so a repeated confirmation never
        // replays a stored result.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJConstructionConfirmOverBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String,String> requestBody){
        Observable<ZJBuyGenerateOrderBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJBuyGenerateOrderBeanMethod(requestBody);
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJBuyGenerateOrderBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the Gson and Application references are then dropped so the
        // activity-scoped model keeps neither after its screen goes away.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
