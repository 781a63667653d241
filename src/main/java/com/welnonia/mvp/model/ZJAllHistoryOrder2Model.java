/*
 * Fetches the ZJAllHistoryOrder2Bean list data for the presenter. getZJAllHistoryOrder2BeanMethod
 * sends the caller's field map to the Retrofit service. It then passes that observable and an
 * evicting EvictProvider to the CommonCache provider of the same name, and returns what the cache
 * layer gives back. The repository manager comes from BaseModel, and onDestroy releases the Gson
 * and Application references.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJAllHistoryOrder2Contract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJAllHistoryOrder2Bean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

/**
 * @Describe ZJAllHistoryOrder2
 */
@ActivityScope
public class ZJAllHistoryOrder2Model extends BaseModel implements ZJAllHistoryOrder2Contract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJAllHistoryOrder2Model(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
       this.mGson = gson;
       this.mApplication = application;
    }


    @Override
    public Observable<ZJAllHistoryOrder2Bean> getZJAllHistoryOrder2BeanMethod(Map<String, String> fields) {
        // The map is handed over as built by the caller; any paging or filter keys must already be
        // in it, since nothing is added or checked here.
        Observable<ZJAllHistoryOrder2Bean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJAllHistoryOrder2BeanMethod(fields);
        // Passing true to EvictProvider clears this provider's cached entry, so each subscription
        // gets the result from the network call.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJAllHistoryOrder2BeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the two references are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
