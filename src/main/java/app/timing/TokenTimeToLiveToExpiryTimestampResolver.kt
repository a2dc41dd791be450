/*
 * Converts a token time-to-live in milliseconds into an absolute expiry timestamp from the current
 * time.
 */
package app.timing

import time.CurrentTimeProvider

class TokenTimeToLiveToExpiryTimestampResolver(
    private val currentTimeProvider: CurrentTimeProvider,
) {
    fun calculateExpiry(timeToLive: Long): Long {
        // A non-positive TTL falls back to 180 days (15552000000 ms).
        val ttl = if (timeToLive > 0L) timeToLive else DEFAULT_FALLBACK
        return currentTimeProvider.currentTimeMillis() + ttl
    }

    private companion object {
        const val DEFAULT_FALLBACK = 180L * 24 * 60 * 60 * 1000
    }
}
