/*
 * Gathers four network requests for one presenter, each created from the BirdApiService Retrofit
 * interface obtained via the repository manager. The detail request returns the Retrofit
 * Observable directly. The cancel-service-order, confirm-over and generate-order requests are
 * wrapped by their CommonCache providers with eviction requested, so each fetches afresh. Every
 * method passes the caller's map unchanged and returns a cold Observable. Gson and Application are
 * kept until onDestroy clears them after the base teardown.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJConstructionDetail2Contract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelServiceOrderBean;
import com.welnonia.mvp.model.entity.ZJConstructionConfirmOverBean;
import com.welnonia.mvp.model.entity.ZJConstructionDetail2Bean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJConstructionDetail2Model extends BaseModel implements ZJConstructionDetail2Contract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJConstructionDetail2Model(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJConstructionDetail2Bean> getZJConstructionDetail2BeanMethod(Map<String, String> requestBody) {
        // The chain first fetches the service proxy, then builds the request. The result is
        // returned with no cache provider involved, so each subscription makes its own network
        // call.
        Observable<ZJConstructionDetail2Bean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class)
                .getZJConstructionDetail2BeanMethod(requestBody);
        return zjuserbean;
    }

    @Override
    public Observable<ZJCancelServiceOrderBean> getZJCancelServiceOrderBeanMethod(Map<String, String> requestBody) {
        Observable<ZJCancelServiceOrderBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class)
                .getZJCancelServiceOrderBeanMethod(requestBody);
        // Eviction is requested on every invocation, so RxCache drops any stored result for this
        // provider before the network Observable emits.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJCancelServiceOrderBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public Observable<ZJConstructionConfirmOverBean> getZJConstructionConfirmOverBeanMethod(Map<String, String> requestBody) {
        Observable<ZJConstructionConfirmOverBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class)
                .getZJConstructionConfirmOverBeanMethod(requestBody);
        // Follows the same service-then-cache order as the cancel request. Swapping the steps
        // would hand the cache wrapper no Observable to wrap.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
               .getZJConstructionConfirmOverBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> requestBody) {
        Observable<ZJBuyGenerateOrderBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class)
                .getZJBuyGenerateOrderBeanMethod(requestBody);
        // Uses the same service and cache calls as ZJBuyOrderInfoModel's generate-order method, so
        // both models issue this request identically for the same map.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                               .getZJBuyGenerateOrderBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
