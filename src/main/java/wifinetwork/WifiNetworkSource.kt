/*
 * Contract for reading and changing the location's secure Wi-Fi network. get exposes the network
 * as a Flow. createWifiNetwork, updateWifiNetwork and updatePrivateMode each return the
 * SecureWifiNetworkModel that results from the call.
 */
package wifinetwork

import com.galdenix.wifi.data.wifinetwork.model.secure.SecureWifiNetworkModel
import kotlinx.coroutines.flow.Flow
import wifi.brabetec.data.BrabeTecApiRequest
import wifi.brabetec.data.SetupWifiRequestData

/** The location's secure Wi-Fi network (implemented by WifiNetworkDataSource). */
interface WifiNetworkSource {
    suspend fun initialize()
    suspend fun unInitialize()
    suspend fun startUp()
    suspend fun get(): Flow<SecureWifiNetworkModel>
    suspend fun refresh()
    suspend fun createWifiNetwork(setupWifiRequestData: SetupWifiRequestData): SecureWifiNetworkModel
    suspend fun updateWifiNetwork(setupWifiRequestData: SetupWifiRequestData): SecureWifiNetworkModel
    /**
     * Takes only the private mode flag, wrapped in a BrabeTecApiRequest.
     */
    suspend fun updatePrivateMode(brabeTecApiRequest: BrabeTecApiRequest): SecureWifiNetworkModel
}
