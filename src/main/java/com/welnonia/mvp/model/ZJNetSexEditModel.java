/*
 * Submits the sex-edit request for ZJNetSexEditContract and returns the reply as an Observable.
 * The given map goes to BirdApiService via the repository manager from BaseModel, and the network
 * stream is then wrapped by CommonCache before the presenter subscribes. Gson and Application are
 * kept from the constructor until onDestroy clears them.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJNetSexEditContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJNetSexEditBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ZJNetSexEditModel extends BaseModel implements ZJNetSexEditContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJNetSexEditModel(IRepositoryManager repositoryManager,Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ZJNetSexEditBean> getZJNetSexEditBeanMethod(Map<String, String> requestBody) {
        Observable<ZJNetSexEditBean> zjuserbean = mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJNetSexEditBeanMethod(requestBody);
        // Requesting eviction with true makes RxCache drop any held entry for this provider, so
        // each call surfaces the server's current answer.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJNetSexEditBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the two references are cleared so the destroyed model does not
        // pin the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
