package app.cache

import app.tracing.Logger2

class CacheProvider(private val logger: Logger2) {
    val firstCache = HashMap<Any, Any>()
    val secondCache = HashMap<Any, Any>()
    val thirdCache = HashMap<Any, Any>()
    val fourthCache = HashMap<Any, Any>()

    @PublishedApi
    internal fun logCacheCreation(key: String) {
        logger.log("CacheProvider -> Creating new cache for: $key")
    }
}
