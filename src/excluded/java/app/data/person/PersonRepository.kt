/*
 * Holds a network client, a preference store and a current-time provider, and at construction
 * takes a cache typed to Configuration2 from the cache provider.
 */
package app.data.person

import app.cache.CacheProvider
import app.data.configuration.Configuration2
import app.data.repository.PreferenceStore
import time.CurrentTimeProvider
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.source.network.NetworkClient

class PersonRepository(
    cacheProvider: CacheProvider,
    private val networkClient: NetworkClient,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val currentTimeProvider: CurrentTimeProvider
) {
    /**
     * Requested by class so the cache is typed to Configuration2, and fetched once when the
     * repository is built.
     */
    private val cache: Cache<Configuration2> =
        cacheProvider.getCache(Configuration2::class)

}
