/*
 * Activity-scoped model that fetches the user's order data. Its request method creates the
 * BirdApiService call via Retrofit and returns it wrapped by the CommonCache provider for orders,
 * with eviction requested. onDestroy performs the base cleanup, then nulls its Gson and
 * Application references.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJMineOrderContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJMineOrderBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJMineOrderModel extends BaseModel implements ZJMineOrderContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJMineOrderModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson=mGson;this.mApplication=mApplication;
    }

    @Override
    public Observable<ZJMineOrderBean> getZJMineOrderBeanMethod(Map<String, String> requestBody) {
       // The request map is forwarded unchanged, and the Retrofit service is looked up through the
       // repository manager on each call.
       Observable<ZJMineOrderBean>zjuserbean= mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJMineOrderBeanMethod(requestBody);
       // The network Observable is handed to RxCache rather than returned directly.
       // EvictProvider(true) evicts the cached order entry, so the data comes from this request.
       return mRepositoryManager.obtainCacheService(CommonCache.class).getZJMineOrderBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
