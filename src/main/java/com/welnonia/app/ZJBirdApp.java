package com.welnonia.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.AppModule;
import com.welnonia.mvp.model.api.Api;

import imp.MyLifecycleHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The application: builds the AppComponent (Retrofit on Api.APP_DOMAIN) and keeps the screen
 * size and the recent cities. With the system property welnonia.server set (e.g.
 * http://127.0.0.1:8080), every request of the app's HTTP client goes to that server instead,
 * keeping its path and query.
 */
public class ZJBirdApp extends Application implements App {
    public static final String SERVER_PROPERTY = "welnonia.server";
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static List<String> recentCitys = new ArrayList<>();

    private static ZJBirdApp sInstance;
    private AppComponent mAppComponent;

    public static Context getAppContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        List<Interceptor> interceptors = new ArrayList<>();
        String server = System.getProperty(SERVER_PROPERTY);
        if (!TextUtils.isEmpty(server)) {
            interceptors.add(redirectTo(HttpUrl.get(server)));
        }
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this, Api.APP_DOMAIN, interceptors))
                .build();
        // The AppManager starts tracking activities from here on.
        mAppComponent.appManager();
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private static Interceptor redirectTo(HttpUrl server) {
        return chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder()
                    .scheme(server.scheme())
                    .host(server.host())
                    .port(server.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        };
    }
}
