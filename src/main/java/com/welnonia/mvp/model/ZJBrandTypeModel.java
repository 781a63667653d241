/*
 * Builds the brand-type request for the presenter. The BirdApiService Retrofit interface, obtained
 * through the repository manager, creates the network Observable. That Observable is then passed
 * through the CommonCache provider with eviction requested, so callers get a server response
 * rather than a stored one. The Gson and Application references are kept until onDestroy clears
 * them.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJBrandTypeContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJBrandTypeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJBrandTypeModel extends BaseModel implements ZJBrandTypeContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJBrandTypeModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public Observable<ZJBrandTypeBean> getZJBrandTypeBeanMethod(Map<String, String> requestBody) {
        // Retrofit Observables are cold, so no request is sent here; the call only happens once
        // the caller subscribes to the returned Observable.
        Observable<ZJBrandTypeBean> zjuserbean = mRepositoryManager.
                                                obtainRetrofitService(BirdApiService.class).getZJBrandTypeBeanMethod(requestBody);
        // EvictProvider(true) tells RxCache to discard any stored entry for this provider before
        // emitting, so an earlier result is not replayed.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                                                .getZJBrandTypeBeanMethod(zjuserbean,new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
