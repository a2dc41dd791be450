package source

import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkModel
import kotlinx.coroutines.flow.Flow
import prioritydata.NetworkTrafficMonitoringData

/** The location's traffic-monitoring state and the secure network whose privacy mode governs it. */
interface NetworkTrafficMonitoringSource {
    suspend fun initialize()

    suspend fun unInitialize()

    suspend fun clear()

    suspend fun get(): Flow<NetworkTrafficMonitoringData>

    suspend fun refresh()

    suspend fun updateMonitoringEnablement(enabled: Boolean)

    suspend fun wifiNetwork(): Flow<SecureWifiNetworkModel>
}
