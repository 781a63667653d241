/*
 * Sends a single-field edit request for ZJNetSingleEditContract and exposes the reply as an
 * Observable. The string map goes to BirdApiService through the inherited repository manager. The
 * resulting stream passes through the CommonCache provider of the same name before being returned.
 * Gson and Application are held from construction until onDestroy sets them to null.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJNetSingleEditContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJNetSingleEditBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJNetSingleEditModel extends BaseModel implements ZJNetSingleEditContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJNetSingleEditModel(IRepositoryManager repositoryManager,Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJNetSingleEditBean> getZJNetSingleEditBeanMethod(Map<String, String> requestBody) {
        Observable<ZJNetSingleEditBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJNetSingleEditBeanMethod(requestBody);
        // EvictProvider(true) asks RxCache to evict the cached value for this provider, so callers
        // do not get an earlier edit result in place of the new one.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJNetSingleEditBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs before the fields are cleared; afterwards the model no longer
        // refers to the Application or Gson instances.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
