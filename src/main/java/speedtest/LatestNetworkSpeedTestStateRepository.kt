package speedtest

import app.internet.speed.NetworkSpeedSource
import kotlinx.coroutines.flow.Flow

/**
 * Emits the latest ISP and LTE speed test states as they change.
 */
interface LatestNetworkSpeedTestStateRepository {
    suspend fun networkSpeedTestState(): Flow<NetworkSpeedSource>
}
