package isp

import isp.speedtest.IspStatusDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * The ISP details screen's status (outages, provider name, auto-run speed test toggle), kept up to
 * date, and switching the auto-run speed test (written for the build from its callers, the two use
 * cases, and its implementation, WifiNetworkIspDetailsDataRepository).
 */
interface WifiNetworkIspDetailsRepository {
    suspend fun getWifiNetworkIspDetails(): Flow<IspStatusDomainModel>

    suspend fun setSpeedTestAutoRunEnabled(isAutoRunSpeedTestEnabled: Boolean)
}
