package isp

import isp.speedtest.IspStatusDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * The ISP details screen's status (outages, provider name, auto-run speed test toggle), kept up to
 * date, and switching the auto-run speed test (for the two use cases;
 * WifiNetworkIspDetailsDataRepository implements it).
 */
interface WifiNetworkIspDetailsRepository {
    suspend fun getWifiNetworkIspDetails(): Flow<IspStatusDomainModel>

    suspend fun setSpeedTestAutoRunEnabled(isAutoRunSpeedTestEnabled: Boolean)
}
