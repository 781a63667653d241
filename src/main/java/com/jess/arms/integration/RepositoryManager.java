/*
 * Keeps one Retrofit service and one cache proxy per interface in two maps, and synchronized
 * methods ensure concurrent first requests build a single instance. The cache proxy stores nothing
 * and hands back the caller's own Observable.
 */
package com.jess.arms.integration;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;

/**
 * Creates each Retrofit service once. A cache provider keeps nothing: each of its methods
 * returns the loader Observable it is given, so every call goes to the network.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private final Map<Class<?>, Object> mCaches = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = mServices.get(service);
        if (s == null) {
            // Built only on the first request for the interface; later calls reuse it.
            s = mRetrofit.create(service);
            mServices.put(service, s);
        }
        return service.cast(s);
    }

    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object c = mCaches.get(cache);
        if (c == null) {
            // A dynamic proxy that implements only the requested cache interface.
            c = Proxy.newProxyInstance(cache.getClassLoader(), new Class<?>[]{cache}, (proxy, method, args) -> {
                if (args != null) {
                    for (Object arg : args) {
                        if (arg instanceof Observable) {
                            // Returns the first Observable argument in parameter order, so the
                            // caller's loader runs unchanged.
                            return arg;
                        }
                    }
                }
                // Object methods arrive here because they take no Observable; equals compares
                // identity.
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "toString":
                        return cache.getName() + " pass-through";
                    default:
                        // Any other method lacking an Observable argument fails when called.
                        throw new UnsupportedOperationException(method.toString());
                }
            });
            mCaches.put(cache, c);
        }
        return cache.cast(c);
    }
}
