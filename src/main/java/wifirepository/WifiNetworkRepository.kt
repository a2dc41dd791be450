/*
 * Contract for the location's Wi-Fi networks. privateMode is a one-off read, and the default
 * networks are exposed as Flows. Of the two writers, only createOrUpdatePrimaryNetwork reports a
 * NetworkSetupResult.
 */
package wifirepository

import app.wifi.model2.SetupWifiRequestDomainModel
import app.wifi.model2.WifiNetworkDomainModel
import kotlinx.coroutines.flow.Flow
import networksetup.NetworkSetupResult
import wifi.network.NetworkDetailsDomainModel

/** The location's Wi-Fi networks (implemented by WifiNetworkDataRepository). */
interface WifiNetworkRepository {
    suspend fun privateMode(): Boolean
    suspend fun defaultNetwork(): Flow<WifiNetworkDomainModel>
    suspend fun defaultPrimaryNetwork(): Flow<NetworkDetailsDomainModel>
    suspend fun updateNetwork(networkModel: SetupWifiRequestDomainModel)
    suspend fun createOrUpdatePrimaryNetwork(networkModel: SetupWifiRequestDomainModel): NetworkSetupResult
}
