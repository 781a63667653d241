/*
 * Serves an order-detail screen through four Observable calls, each sending a string map to
 * BirdApiService via the repository manager from BaseModel. The detail lookup returns the network
 * stream as is. The generate-order, cancel and confirm-receipt calls are each wrapped by the
 * matching CommonCache provider with eviction requested. Gson and Application are held from
 * construction until onDestroy releases them.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJOptionalOrderDetailContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelOptionalOrderBean;
import com.welnonia.mvp.model.entity.ZJConfirmReceiptOrderBean;
import com.welnonia.mvp.model.entity.ZJOptionalOrderDetailBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJOptionalOrderDetailModel extends BaseModel implements ZJOptionalOrderDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJOptionalOrderDetailModel(IRepositoryManager repositoryManager,Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJOptionalOrderDetailBean> getZJOptionalOrderDetailBeanMethod(Map<String, String> requestBody) {
        Observable<ZJOptionalOrderDetailBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJOptionalOrderDetailBeanMethod(requestBody);
        // Unlike the other three methods here, this stream is returned without a CommonCache
        // wrapper, so each subscription goes straight to the service call.
        return zjuserbean;
    }

    @Override
    public Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> requestBody) {
        Observable<ZJBuyGenerateOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJBuyGenerateOrderBeanMethod(requestBody);
        // EvictProvider(true) makes RxCache discard its stored entry for this provider, so the
        // order-generation reply that reaches subscribers is the fresh one from the request above.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJBuyGenerateOrderBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJCancelOptionalOrderBean> getZJCancelOptionalOrderBeanMethod(Map<String, String> requestBody) {
        Observable<ZJCancelOptionalOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJCancelOptionalOrderBeanMethod(requestBody);
        // Same cache wrapping as the generate-order call; the map is passed unchanged to the
        // service's cancel method, and eviction keeps an earlier cancel reply from being returned.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJCancelOptionalOrderBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJConfirmReceiptOrderBean> getZJConfirmReceiptOrderBeanMethod(Map<String, String> requestBody) {
        Observable<ZJConfirmReceiptOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJConfirmReceiptOrderBeanMethod(requestBody);
        // Confirm-receipt follows the same pattern: the service call is built first, then handed
        // to CommonCache with eviction so the latest response is the one returned.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJConfirmReceiptOrderBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the fields are then nulled so the destroyed model keeps no
        // Application reference.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
