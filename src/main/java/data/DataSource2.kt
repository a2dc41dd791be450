package data

import kotlinx.coroutines.flow.Flow

/**
 * A cached source of one kind of location data (e.g. the topology graph): started and stopped
 * with the session, refreshed from the cloud, read as a flow.
 */
interface DataSource2<T> {

    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun refresh()

    suspend fun reset()

    suspend fun get(): Flow<T>

    suspend fun unsubscribe()
}
