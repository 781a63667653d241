/*
 * Activity-scoped model that loads hot topic data. Its request method builds the Retrofit call
 * through BirdApiService and routes the resulting Observable through the CommonCache provider for
 * this data, and the caller receives what that cache layer emits. onDestroy clears the Gson and
 * Application references after the base class has run its own cleanup.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJHotTopicContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJHotTopicBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJHotTopicModel extends BaseModel implements ZJHotTopicContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJHotTopicModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson=mGson;this.mApplication=mApplication;
    }

    @Override
    public Observable<ZJHotTopicBean> getZJHotTopicBeanMethod(Map<String, String> requestBody) {
       // This only builds the Observable; the request map is passed to the service unchanged.
       Observable<ZJHotTopicBean>zjuserbean= mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJHotTopicBeanMethod(requestBody);
       // The network Observable goes into the RxCache provider instead of being returned directly.
       // EvictProvider(true) asks RxCache to evict the stored entry for this provider, so the
       // result comes from the new request.
       return mRepositoryManager.obtainCacheService(CommonCache.class).getZJHotTopicBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
