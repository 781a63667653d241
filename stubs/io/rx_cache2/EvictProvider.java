// Stand-in for RxCache (io.rx_cache2), which no registry serves; written from its callers here.
package io.rx_cache2;

/**
 * Tells a cache provider whether to drop what it holds before loading.
 */
public class EvictProvider {
    protected final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
