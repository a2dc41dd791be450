package locationidentifier

import kotlinx.coroutines.flow.Flow

/** The location's identifier for the data-traffic client, fetched from the cloud and cached. */
interface LocationIdentifierSource {

    suspend fun warmUp()

    suspend fun prepare()

    suspend fun clearCache()

    suspend fun get(): Flow<String>

    suspend fun refreshAndGet(): Flow<String>

    suspend fun refresh()
}
