/*
 * Fetches worker detail data by obtaining the Retrofit service from the repository manager and
 * forwarding the request map to it, returning the resulting Observable with no cache layer in
 * between. The Gson and Application references are set at construction and cleared in onDestroy.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJWorkerDetailContract;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJWorkerDetailBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJWorkerDetailModel extends BaseModel implements ZJWorkerDetailContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJWorkerDetailModel(IRepositoryManager repositoryManager, Gson gson,
                               Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJWorkerDetailBean> getZJWorkerDetailBeanMethod(Map<String, String> body) {
        // The request is not sent here; it runs when the caller subscribes to the returned
        // Observable.
        Observable<ZJWorkerDetailBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJWorkerDetailBeanMethod(body);
        return zjuserbean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
