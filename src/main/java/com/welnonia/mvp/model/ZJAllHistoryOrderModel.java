/*
 * Fetches the full historical order data. getZJAllHistoryOrderBeanMethod forwards the caller's
 * field map to the Retrofit service. The resulting observable then goes through the CommonCache
 * provider together with an EvictProvider set to evict. BaseModel's repository manager supplies
 * both the service and the cache. onDestroy clears the Gson and Application references after the
 * base cleanup.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJAllHistoryOrderContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJAllHistoryOrderBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

/**
 * @Describe 全部历史订单
 */
@ActivityScope
public class ZJAllHistoryOrderModel extends BaseModel implements ZJAllHistoryOrderContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJAllHistoryOrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
       this.mGson = gson;
       this.mApplication = application;
    }


    @Override
    public Observable<ZJAllHistoryOrderBean> getZJAllHistoryOrderBeanMethod(Map<String, String> fields) {
        // No request is made here; the Retrofit observable only calls the service when the chain
        // returned below is subscribed.
        Observable<ZJAllHistoryOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJAllHistoryOrderBeanMethod(fields);
        // The cache wrapper receives EvictProvider(true), so any stored result for this provider
        // is dropped and the network result is used.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJAllHistoryOrderBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the fields are nulled so the model stops referencing
        // the Application and Gson.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
