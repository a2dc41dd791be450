package ltesource

import app.domain.LteSpeedCheckState
import kotlinx.coroutines.flow.Flow

/**
 * The state of the LTE speed test of the current location, and starting one.
 */
interface LteSpeedCheckSource {
    suspend fun getSpeedTestResults(): Flow<LteSpeedCheckState>

    suspend fun startSpeedTest()

    suspend fun release()

    suspend fun clearCachedResults()

    suspend fun stopSpeedTest()
}
