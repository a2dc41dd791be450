package app.cache

import app.tracing.Logger2
import com.galdenix.source.local.cache.model.Cache
import kotlin.reflect.KClass

class CacheProvider(val logger: Logger2) {
    /** One cache per cached class. */
    val firstCache = HashMap<KClass<*>, Cache<*>>()
    val secondCache = HashMap<KClass<*>, HashMap<Any, Cache<*>>>()
    /** One cache per element class of a cached collection. */
    val thirdCache = HashMap<KClass<*>, Cache<*>>()
    val fourthCache = HashMap<Any, Cache<*>>()

    @PublishedApi
    internal fun logCacheCreation(key: String) {
        logger.log("CacheProvider -> Creating new cache for: $key")
    }

    /**
     * The app-wide cache of [kClass]'s values, created on first use.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getCache(kClass: KClass<T>): Cache<T> = synchronized(firstCache) {
        firstCache.getOrPut(kClass) {
            logCacheCreation(kClass.java.name)
            Cache<T>()
        } as Cache<T>
    }

    inline fun <reified T : Any> getCache(): Cache<T> = getCache(T::class)

    /**
     * The app-wide cache of a collection of [T], created on first use.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> getCollectionCache(): Cache<Collection<T>> = synchronized(thirdCache) {
        thirdCache.getOrPut(T::class) {
            logCacheCreation("Collection<${T::class.java.name}>")
            Cache<Collection<T>>()
        } as Cache<Collection<T>>
    }
}
