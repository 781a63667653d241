// Stand-in for RxCache (io.rx_cache2), which no registry serves; written from its callers here.
package io.rx_cache2;

/**
 * Tells a cache provider whether to drop what it holds before loading. The cache service here
 * passes every request through, so nothing reads it.
 */
public class EvictProvider {
    public EvictProvider(boolean evict) {
    }
}
