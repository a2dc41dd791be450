/*
 * Declares five cache policy constants; reordering them changes their ordinal values.
 */
package com.galdenix.wifi.domain.core.model;

public enum CachePolicy {
    IN_MEMORY_ONLY,
    NETWORK_ONLY,
    CACHE_ONLY,
    CACHE_THEN_NETWORK,
    CACHE_ELSE_NETWORK
}
