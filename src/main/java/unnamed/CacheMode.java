package unnamed;

/**
 * How CacheStore keeps what it has read: NONE keeps no copy in memory.
 */
public enum CacheMode {
    NONE
}
