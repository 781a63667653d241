/*
 * Fetches the brand and category goods list. getZJBrandTypeGoodsBeanMethod sends the caller's
 * field map to the Retrofit service and returns that observable as is. Unlike the other models
 * here, it skips the CommonCache wrapper, so its results go through no cache layer. The repository
 * manager comes from BaseModel, and onDestroy clears the Gson and Application references.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJBrandTypeGoodsContract;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJBrandTypeGoodsBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * @Describe 品牌品类列表
 */
@ActivityScope
public class ZJBrandTypeGoodsModel extends BaseModel implements ZJBrandTypeGoodsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJBrandTypeGoodsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
       this.mGson = gson;
       this.mApplication = application;
    }


    @Override
    public Observable<ZJBrandTypeGoodsBean> getZJBrandTypeGoodsBeanMethod(Map<String, String> fields) {
        // The field map goes to the service unchanged; any missing keys are not filled in here.
        Observable<ZJBrandTypeGoodsBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class)
                .getZJBrandTypeGoodsBeanMethod(fields);
        // Returned without a cache wrapper, so each subscription to this observable makes its own
        // request to the service.
        return zjuserbean;
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the references are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
