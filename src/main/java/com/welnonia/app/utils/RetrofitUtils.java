/*
 * Builds a fresh Retrofit for each newInstance call, sharing the AppComponent's OkHttpClient so
 * these requests use the same client as the DI graph.
 */
package com.welnonia.app.utils;

import com.jess.arms.base.App;
import com.welnonia.app.ZJBirdApp;
import com.welnonia.mvp.model.api.Api;
import com.welnonia.mvp.model.api.service.BirdApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * BirdApiService outside the DI graph, on the app's own OkHttpClient.
 */
public class RetrofitUtils {
    private final Retrofit retrofit;

    private RetrofitUtils() {
        // ZJBirdApp.onCreate has to have run, since the client comes from its AppComponent; Gson
        // parses bodies and the RxJava2 adapter lets service methods return Rx types.
        retrofit = new Retrofit.Builder()
                .baseUrl(Api.APP_DOMAIN)
                .client(((App) ZJBirdApp.getAppContext()).getAppComponent().okHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitUtils newInstance() {
        return new RetrofitUtils();
    }

    public BirdApiService creat() {
        return retrofit.create(BirdApiService.class);
    }
}
