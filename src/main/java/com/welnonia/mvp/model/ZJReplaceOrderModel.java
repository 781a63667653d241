/*
 * Model layer for the replace-order screen. The presenter's request map goes unchanged to the
 * BirdApiService Retrofit interface, which the repository manager supplies, and the resulting
 * Observable is returned to the caller. onDestroy lets the base class clean up and then drops the
 * Gson and Application references.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJReplaceOrderContract;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJReplaceOrderBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJReplaceOrderModel extends BaseModel implements ZJReplaceOrderContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJReplaceOrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    @Override
    public Observable<ZJReplaceOrderBean> getZJReplaceOrderBeanMethod(Map<String, String> requestBody) {
        // This Observable comes straight from the Retrofit service and has no CommonCache layer
        // around it. Each subscriber therefore gets only what the network call returns, with no
        // stored copy to fall back on.
        Observable<ZJReplaceOrderBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJReplaceOrderBeanMethod(requestBody);
        return zjuserbean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
