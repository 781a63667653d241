/*
 * Supplies data for the goods-info screen, using the BirdApiService Retrofit interface obtained
 * from the repository manager. The info request returns the raw Retrofit observable. The like
 * request is wrapped by the CommonCache RxCache provider with an evicting EvictProvider. The
 * Dagger-supplied Gson and Application are released in onDestroy.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJGoodsInfoContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJGoodsInfoBean;
import com.welnonia.mvp.model.entity.ZJGoodsLikeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJGoodsInfoModel extends BaseModel implements ZJGoodsInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJGoodsInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJGoodsInfoBean> getZJGoodsInfoBeanMethod(Map<String, String> requestBody) {
        // Returned without the cache layer, so every subscription goes straight to the network
        // with the given map.
        Observable<ZJGoodsInfoBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJGoodsInfoBeanMethod(requestBody);
        return zjuserbean;
    }

    @Override
    public Observable<ZJGoodsLikeBean> getZJGoodsLikeBeanMethod(Map<String, String> requestBody) {
        Observable<ZJGoodsLikeBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJGoodsLikeBeanMethod(requestBody);
        // EvictProvider(true) clears RxCache's stored value for this provider, so the caller sees
        // the result of this request rather than a remembered earlier one.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJGoodsLikeBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the Gson and Application references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
