/*
 * Supplies data for the goods-list screen. Both request methods take a url string and a parameter
 * map, forward them to BirdApiService, and route the resulting observable through CommonCache with
 * an evicting EvictProvider. The caller picks the url on every call, and it is passed on
 * unchanged. onDestroy drops the Gson and Application references.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJGoodsListContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJGoodsListBean;
import com.welnonia.mvp.model.entity.ZJSkuBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJGoodsListModel extends BaseModel implements ZJGoodsListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJGoodsListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJGoodsListBean> getZJGoodsListBeanMethod(String url,  Map<String, String> requestBody) {
        Observable<ZJGoodsListBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJGoodsListBeanMethod(url,requestBody);
        // The url and map go to the service as they are. EvictProvider(true) makes RxCache discard
        // its stored list, so each subscription yields this request's response, which matters when
        // the same list is reloaded with new parameters.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJGoodsListBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJSkuBean> getZJGoodsFilerListBeanMethod(String url,  Map<String, String> requestBody) {
        Observable<ZJSkuBean> zjuserbean = mRepositoryManager
                .obtainRetrofitService(BirdApiService.class).getZJGoodsFilerListBeanMethod(url,requestBody);
        // Filter results take the same path as the list call: the caller supplies the url, and the
        // cache is evicted on every request.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJGoodsFilerListBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Base teardown first; clearing the fields afterwards keeps the destroyed model from
        // holding the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
