package repository

import kotlinx.coroutines.flow.Flow
import networkspeed.model.NetworkSpeedHistory

/**
 * The ISP speed history source: the cached history, refreshing it, switching the auto-run speed
 * test, and its set-up and tear-down (NetworkSpeedDataSource implements it for
 * WifiNetworkIspDetailsDataRepository).
 */
interface NetworkSpeedRepository {
    suspend fun getNetworkSpeed(): Flow<NetworkSpeedHistory>

    suspend fun refresh()

    suspend fun setIsAutoRunSpeedTestEnabled(value: Boolean)

    suspend fun initialize()

    suspend fun release()

    suspend fun clearCache()

    suspend fun unsubscribe()
}
