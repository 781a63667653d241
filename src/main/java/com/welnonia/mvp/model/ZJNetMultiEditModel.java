/*
 * Sends the multi-field edit request for ZJNetMultiEditContract and returns the result as an
 * Observable. The string map is handed to the Retrofit BirdApiService obtained from the inherited
 * repository manager, and the reply is routed through the matching CommonCache provider. Gson and
 * Application stay referenced until onDestroy releases them.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJNetMultiEditContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJNetMultiEditBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJNetMultiEditModel extends BaseModel implements ZJNetMultiEditContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJNetMultiEditModel(IRepositoryManager repositoryManager,Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJNetMultiEditBean> getZJNetMultiEditBeanMethod(Map<String, String> requestBody) {
        Observable<ZJNetMultiEditBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJNetMultiEditBeanMethod(requestBody);
        // EvictProvider(true) makes RxCache clear this provider's stored data, so the edit
        // response seen by subscribers comes from the network call above.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJNetMultiEditBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // The parent's teardown happens first; nulling both fields afterwards means the model does
        // not hold the Application beyond its own destruction.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
