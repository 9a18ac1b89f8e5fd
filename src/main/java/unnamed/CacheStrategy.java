package unnamed;

/**
 * Where a GET request takes its answer from.
 */
public enum CacheStrategy {
    /**
     * writeCache returns early for ONLY_NETWORK. The other two values let it write.
     */
    ONLY_NETWORK,
    ONLY_CACHE,
    NETWORK_SUCCESS_WRITE_CACHE
}
