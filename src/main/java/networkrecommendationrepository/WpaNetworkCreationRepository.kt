package networkrecommendationrepository

import app.wifi.model2.SetupWifiRequestDomainModel

/** Creates the WPA2 (secondary) network a network recommendation asks for. */
interface WpaNetworkCreationRepository {
    suspend fun createWpa2Network(setupWifiRequestDomainModel: SetupWifiRequestDomainModel)
}
