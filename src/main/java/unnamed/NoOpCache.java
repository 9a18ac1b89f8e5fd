package unnamed;

/**
 * No-op cache that does not cache anything.
 */
public class NoOpCache implements ResourceCache2 {
    /**
     * put discards entries and get always returns null, so every lookup misses.
     */
    @Override public void put(String key, CacheEntry entry) { }
    @Override public CacheEntry get(String key) { return null; }
    @Override public void release() { }
}
