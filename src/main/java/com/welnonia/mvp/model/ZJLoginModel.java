/*
 * Activity-scoped model behind the login screen, with four calls on BirdApiService built through
 * the repository manager. The login and image-code validation results pass through CommonCache
 * providers with eviction. The verification-code request and the image-code fetch return the raw
 * Retrofit Observable. The image code comes back as an OkHttp ResponseBody, not a parsed bean.
 * onDestroy nulls the Gson and Application fields after the base cleanup.
 */
package com.welnonia.mvp.model;

import android.app.Application;

import com.welnonia.mvp.contract.ZJLoginContract;
import com.welnonia.mvp.model.api.cache.CommonCache;
import com.welnonia.mvp.model.api.service.BirdApiService;
import com.welnonia.mvp.model.entity.ZJGetCodeBean;
import com.welnonia.mvp.model.entity.ZJImgCodeValidateBean;
import com.welnonia.mvp.model.entity.ZJLoginBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class ZJLoginModel extends BaseModel implements ZJLoginContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ZJLoginModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson=mGson;this.mApplication=mApplication;
    }

    @Override
    public Observable<ZJLoginBean> getZJLoginBeanMethod(Map<String, String> requestBody) {
       // Same map in, same map out: the request map reaches the service unchanged.
       Observable<ZJLoginBean>zjuserbean= mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJLoginBeanMethod(requestBody);
       // The login result is wrapped by its CommonCache provider. EvictProvider(true) asks RxCache
       // to drop the previous entry, so stale login data is not served.
       return mRepositoryManager.obtainCacheService(CommonCache.class).getZJLoginBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ZJGetCodeBean> getZJGetCodeBeanMethod(Map<String, String> requestBody) {
       // No cache provider is applied here; the caller receives the service's Observable directly.
       Observable<ZJGetCodeBean>zjuserbean= mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJGetCodeBeanMethod(requestBody);
       return  zjuserbean;
    }

    @Override
    public Observable<ZJImgCodeValidateBean> getZJImgCodeValidateBeanMethod(Map<String, String> requestBody) {
        Observable<ZJImgCodeValidateBean>zjuserbean= mRepositoryManager.obtainRetrofitService(BirdApiService.class).getZJImgCodeValidateBeanMethod(requestBody);
        // Validation follows the same cache-with-eviction path as login, through its own
        // CommonCache provider.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getZJImgCodeValidateBeanMethod(zjuserbean, new EvictProvider(true));
    }

    @Override
    public Observable<ResponseBody> requestZJImgCode(Map<String, String> requestBody) {
        // The response body is unparsed, so the caller must read and close the stream itself, for
        // example to decode image bytes.
        return mRepositoryManager.obtainRetrofitService(BirdApiService.class).getImgCode(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
