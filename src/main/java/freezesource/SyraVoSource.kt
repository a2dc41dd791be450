package freezesource

import freeze.model2.SyraVoDataModel
import kotlinx.coroutines.flow.Flow

/**
 * The location's freeze schedules: cached, persisted and refreshed from the cloud.
 */
interface SyraVoSource {
    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun onStop()

    suspend fun clearFreezeSchedules()

    suspend fun refresh()

    suspend fun get(): Flow<Collection<SyraVoDataModel>>
}
