/*
 * Fetches the mine tab data by passing a query map and a multipart part named avator to
 * BirdApiService, then wraps the returned Observable with the matching CommonCache provider.
 * Services come from the repository manager held by BaseModel; the Gson and Application references
 * live until onDestroy nulls them.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJTabMineContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJTabMineBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.http.QueryMap;

@ActivityScope
public class ZJTabMineModel extends BaseModel implements ZJTabMineContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJTabMineModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJTabMineBean> getZJTabMineBeanMethod(@QueryMap Map<String, String> requestBody, MultipartBody.Part avator) {
        // Both the map and the part are forwarded unchanged to the service method; this model adds
        // nothing to the request.
        Observable<ZJTabMineBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJTabMineBeanMethod(requestBody, avator);
        // With EvictProvider(true) RxCache drops any stored entry for this provider, so the
        // network result is fetched again on each subscription instead of being replayed from
        // cache.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getZJTabMineBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
