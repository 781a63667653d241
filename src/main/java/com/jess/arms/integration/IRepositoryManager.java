package com.jess.arms.integration;

/**
 * Hands models their Retrofit services and cache providers.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);
}
