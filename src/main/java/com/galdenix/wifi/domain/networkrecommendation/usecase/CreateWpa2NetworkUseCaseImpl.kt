/*
 * Creates a WPA2 network unless the requested SSID equals the WPA3 SSID reported by
 * SecondaryWifiNetworkRepository. The secondary repository is always read first. The creation
 * repository is called only when the two SSIDs differ, and the returned Mode tells the caller
 * which branch ran.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.Mode
import app.wifi.model2.SetupWifiRequestDomainModel
import kotlinx.coroutines.CoroutineScope
import networkrecommendationrepository.WpaNetworkCreationRepository
import wifirepository.SecondaryWifiNetworkRepository

class CreateWpa2NetworkUseCaseImpl(
    private val wpa2NetworkCreationRepository: WpaNetworkCreationRepository,
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
    coroutineContextProvider: CoroutineDispatchers
) : CreateWpa2NetworkUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: SetupWifiRequestDomainModel,
        coroutineScope: CoroutineScope
    ): Mode {
        // The requested SSID already belongs to the WPA3 network, so nothing is created
        if (secondaryWifiNetworkRepository.primarySecondaryNetworks().wpa3Ssid == request.ssid) {
            // For example, if wpa3Ssid is "Home" and request.ssid is "Home", this returns Manual
            // without creating anything. If request.ssid is "Home-2", execution falls through to
            // creation.
            return Mode.Manual.INSTANCE
        }
        wpa2NetworkCreationRepository.createWpa2Network(request)
        // Automatic is returned only after createWpa2Network returns normally. If that call
        // throws, the exception propagates and no Mode is returned.
        return Mode.Automatic.INSTANCE
    }

}
