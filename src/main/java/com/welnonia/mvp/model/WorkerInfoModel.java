/*
 * Loads one worker's details. getWorkerInfoBeanMethod passes a single id string to the Retrofit
 * service and wraps the resulting observable in the CommonCache provider with eviction turned on.
 * BaseModel supplies the repository manager that hands out both services. onDestroy drops the Gson
 * and Application references after the base teardown.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.WorkerInfoContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.WorkerInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import javax.inject.Inject;

/**
 * @Describe 师傅详情
 */
@ActivityScope
public class WorkerInfoModel extends BaseModel implements WorkerInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public WorkerInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
       this.mGson = gson;
       this.mApplication = application;
    }


    @Override
    public Observable<WorkerInfoBean> getWorkerInfoBeanMethod(String id) {
        // The id goes to the service unchanged; a null or empty id is not checked here and reaches
        // the request as it is.
        Observable<WorkerInfoBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getWorkerInfoBeanMethod(id);
        // With EvictProvider(true) the cache discards its held value for this provider, so
        // subscribing uses the network observable built above.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getWorkerInfoBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Clearing the fields after super.onDestroy means any later use of them in this model sees
        // null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
