package ispsource

import app.domain.IspInformationDataModel
import datasource.RealtimeDataSource
import kotlinx.coroutines.flow.Flow

/**
 * The ISP information of the current location: cached, persisted and refreshed from the cloud. A realtime data source:
 * the session starts it, and it refreshes on the location's `.dashboard` channel.
 */
interface IspSource : RealtimeDataSource<IspInformationDataModel> {
    override suspend fun unsubscribe()

    override suspend fun initialize()

    override suspend fun unInitialize()

    override suspend fun loadFromPersistence()

    suspend fun get(): Flow<IspInformationDataModel?>

    suspend fun refresh()
}
