/*
 * Supplies the optional-order screen with four network operations: the order query, order
 * generation, cancellation and receipt confirmation. Each one builds its request on the Retrofit
 * BirdApiService, obtained from the inherited repository manager, from a caller-supplied map of
 * string parameters. The query returns the Retrofit Observable directly. The other three are
 * routed through the matching CommonCache provider with an eviction flag. A Retrofit Observable is
 * cold, so no request is sent until the caller subscribes.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJOptionalOrderContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJBuyGenerateOrderBean;
import com.welnonia.mvp.model.entity.ZJCancelOptionalOrderBean;
import com.welnonia.mvp.model.entity.ZJConfirmReceiptOrderBean;
import com.welnonia.mvp.model.entity.ZJOptionalOrderBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJOptionalOrderModel extends BaseModel implements ZJOptionalOrderContract.Model {

    private Gson mGson;

    private Application mApplication;

    @Inject
    public ZJOptionalOrderModel(IRepositoryManager repositoryManager,Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public Observable<ZJOptionalOrderBean> getZJOptionalOrderBeanMethod(Map<String, String> requestBody) {
        // No cache layer is involved here, so every subscription to the returned Observable sends
        // a new request.
        Observable<ZJOptionalOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJOptionalOrderBeanMethod(requestBody);

        return zjuserbean;
    }

    @Override
    public Observable<ZJBuyGenerateOrderBean> getZJBuyGenerateOrderBeanMethod(Map<String, String> requestBody) {
        Observable<ZJBuyGenerateOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJBuyGenerateOrderBeanMethod(requestBody);

        // EvictProvider(true) tells the RxCache layer to drop the value it has stored for this
        // provider. The network result then replaces that value instead of an older cached
        // response being emitted.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJBuyGenerateOrderBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public Observable<ZJCancelOptionalOrderBean> getZJCancelOptionalOrderBeanMethod(Map<String, String> requestBody) {
        Observable<ZJCancelOptionalOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJCancelOptionalOrderBeanMethod(requestBody);

        // Follows the same network-then-evict pattern as order generation, using the cancel
        // endpoint and its own cache provider.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJCancelOptionalOrderBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public Observable<ZJConfirmReceiptOrderBean> getZJConfirmReceiptOrderBeanMethod(Map<String, String> requestBody) {
        Observable<ZJConfirmReceiptOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJConfirmReceiptOrderBeanMethod(requestBody);

        // Uses the confirm-receipt endpoint with its own cache provider, and evicts that
        // provider's entry the same way.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJConfirmReceiptOrderBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // The base class releases its resources first, and only then are this model's references
        // cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
