package com.galdenix.source.local.cache

import app.cache.CacheProvider
import com.galdenix.source.local.cache.model.Cache

/**
 * Clears each cache in turn under its own lock, so the set is not cleared atomically; nested
 * secondCache entries are flattened first.
 */
suspend fun CacheProvider.clearCaches() {
    (firstCache.values + // The elements from the `firstCache`.
            secondCache.values.flatMap { it.values } + // All the elements from the `secondCache`.
            thirdCache.values + // The elements from the `thirdCache`.
            fourthCache.values) // The elements from the `fourthCache`.
        .forEach { it.clear(); } // For each element in the merged list, clear its data by calling the `clear()` function.

    // Log an informational message after clearing all caches.
    logger.info("CacheProvider -> All caches cleared!")
}
