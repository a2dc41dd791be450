package networksource

import app.wifi.model.PrimarySecondaryNetworksRequestDataModel
import kotlinx.coroutines.flow.Flow
import wifi.brabetec.data.PrimarySecondaryNetworksDataModel

/** The location's primary (WPA3) and secondary (WPA2) networks, cached (implemented by PrimarySecondaryWifiDataSource). */
interface PrimarySecondaryWifiSource {
    suspend fun updatePrimarySecondaryNetworks(request: PrimarySecondaryNetworksRequestDataModel)
    suspend fun reset()
    suspend fun prefetch()
    suspend fun clearCache()
    suspend fun getPrimarySecondaryNetworks(): Flow<PrimarySecondaryNetworksDataModel?>
    suspend fun refreshPrimarySecondaryNetworks()
}
