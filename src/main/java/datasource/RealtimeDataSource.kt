package datasource

import datasource2.DataSource

/**
 * A data source that also listens on the realtime channel; [unsubscribe] stops listening.
 */
interface RealtimeDataSource<T> : DataSource<T> {

    suspend fun unsubscribe()
}
