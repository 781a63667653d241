/*
 * Dagger module whose every provider is @Singleton, so one AppComponent shares one of each. The
 * application, base URL and interceptors come in through the constructor. Retrofit is built from
 * the provided OkHttpClient and Gson, and RepositoryManager from that Retrofit, so models share
 * one HTTP stack.
 */
package com.jess.arms.di.module;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the application, its HTTP stack (OkHttp with the given interceptors, Retrofit on the
 * base URL with Gson and RxJava2), and the shared helpers models and presenters are handed.
 */
@Module
public class AppModule {
    private final Application mApplication;
    private final String mBaseUrl;
    /**
     * Added in list order, which OkHttp keeps when running application interceptors. A null list
     * throws when the client is first built.
     */
    private final List<Interceptor> mInterceptors;

    public AppModule(Application application, String baseUrl, List<Interceptor> interceptors) {
        this.mApplication = application;
        this.mBaseUrl = baseUrl;
        this.mInterceptors = interceptors;
    }

    @Singleton
    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Singleton
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Provides
    OkHttpClient provideClient() {
        // Connect and read each time out after 10 seconds per request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        for (Interceptor interceptor : mInterceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // Retrofit rejects a base URL whose path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Singleton
    @Provides
    IRepositoryManager provideRepositoryManager(Retrofit retrofit) {
        return new RepositoryManager(retrofit);
    }

    @Singleton
    @Provides
    RxErrorHandler provideRxErrorHandler() {
        // Errors routed to this handler are only logged as warnings, tagged "RxErrorHandler".
        return new RxErrorHandler(t -> Log.w("RxErrorHandler", "request failed", t));
    }

    @Singleton
    @Provides
    AppManager provideAppManager(Application application) {
        // The constructor registers lifecycle callbacks and sets the static instance, so this runs
        // once per component.
        return new AppManager(application);
    }
}
