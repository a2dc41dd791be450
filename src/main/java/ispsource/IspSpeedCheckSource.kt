package ispsource

import app.speedtest.model.NetworkSpeedTestState
import kotlinx.coroutines.flow.Flow

/**
 * The state of the ISP speed test of the current location, and starting one.
 */
interface IspSpeedCheckSource {
    suspend fun get(): Flow<NetworkSpeedTestState>

    suspend fun startNetworkSpeedTest()

    suspend fun refresh()

    suspend fun clear()

    suspend fun reset()
}
