package wifirepository

import app.wifi.model.PrimarySecondaryNetworksDomainModel
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel

/** The location's WPA3 (primary) and WPA2 (secondary) network pair (implemented by SecondaryWifiNetworkDataRepository). */
interface SecondaryWifiNetworkRepository {
    suspend fun primarySecondaryNetworks(): PrimarySecondaryNetworksDomainModel

    suspend fun updatePrimarySecondaryNetworks(request: PrimarySecondaryNetworksRequestDomainModel)
}
