/*
 * Activity-scoped model for goods search results. Its one request method obtains the Retrofit
 * BirdApiService from the repository manager and returns that service's Observable unchanged, with
 * no cache layer in between. onDestroy drops the Gson and Application references after the base
 * class cleanup.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJGoodsSearchResultContract;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJGoodsSearchResultBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJGoodsSearchResultModel extends BaseModel implements ZJGoodsSearchResultContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJGoodsSearchResultModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson=mGson;this.mApplication=mApplication;
    }

    @Override
    public Observable<ZJGoodsSearchResultBean> getZJGoodsSearchResultBeanMethod(Map<String, String> requestBody) {
       // The request map goes straight to the service. No CommonCache provider wraps this
       // Observable, so every subscriber gets whatever the Retrofit call emits.
       Observable<ZJGoodsSearchResultBean>zjuserbean= mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJGoodsSearchResultBeanMethod(requestBody);
       return zjuserbean;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the two references are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
