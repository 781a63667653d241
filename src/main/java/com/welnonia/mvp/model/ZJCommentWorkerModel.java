/*
 * Provides the presenter with two requests that share one pattern. Each obtains BirdApiService
 * from the repository manager, builds the Retrofit Observable from the request map, and routes it
 * through the matching CommonCache provider with eviction requested, so the server is queried each
 * time. Neither request runs until the returned Observable is subscribed. onDestroy calls the base
 * teardown and then drops the Gson and Application references.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJCommentWorkerContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJCommentWorkerBean;
import com.welnonia.mvp.model.entity.ZJCommentWorkerSubmitBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJCommentWorkerModel extends BaseModel implements ZJCommentWorkerContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJCommentWorkerModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJCommentWorkerBean> getZJCommentWorkerBeanMethod(Map<String, String> requestBody) {
        // The map is handed over as is; this class adds, validates or removes no entries.
        Observable<ZJCommentWorkerBean> zjuserbean = mRepositoryManager.
                obtainRetrofitService(BirdApiService.class).getZJCommentWorkerBeanMethod(requestBody);
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJCommentWorkerBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public Observable<ZJCommentWorkerSubmitBean> getZJCommentWorkerSubmitBeanMethod(Map<String, String> requestBody) {
        Observable<ZJCommentWorkerSubmitBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJCommentWorkerSubmitBeanMethod(requestBody);
        // EvictProvider(true) makes RxCache evict before emitting, so a repeated submit is not
        // answered with an earlier stored response.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJCommentWorkerSubmitBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
