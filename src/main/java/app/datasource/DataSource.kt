package app.datasource

import kotlinx.coroutines.flow.Flow

/**
 * A cached source of [T]: started with the session, reloaded, refreshed and cleared; [load] fetches
 * on first use and streams the cached value, [observe] streams it too.
 */
interface DataSource<T> {

    suspend fun start()

    suspend fun reload()

    suspend fun refresh()

    suspend fun clear()

    suspend fun load(): Flow<T>

    suspend fun observe(): Flow<T>
}
