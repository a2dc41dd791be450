package ispsource

import app.domain.IspInformationDataModel
import kotlinx.coroutines.flow.Flow

/**
 * The ISP information of the current location: cached, persisted and refreshed from the cloud.
 */
interface IspSource {
    suspend fun unsubscribe()

    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun loadFromPersistence()

    suspend fun get(): Flow<IspInformationDataModel?>

    suspend fun refresh()
}
