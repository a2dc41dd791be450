/*
 * Switches the home network to WPA3 only. It takes the current default network's SSID and
 * password, puts them on the enabled WPA3 slot, and clears and disables the WPA2 slot, all in one
 * update request.
 */
package com.galdenix.wifi.data.networkrecommendation

import recommendation.TransitionFromWpa2ToWpa3Repository
import kotlinx.coroutines.flow.first
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel
import wifirepository.SecondaryWifiNetworkRepository
import wifirepository.WifiNetworkRepository

class TransitionFromWpa2ToWpa3DataRepository(
    private val wifiNetworkRepository: WifiNetworkRepository,
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
) : TransitionFromWpa2ToWpa3Repository {

    override suspend fun transitionFromWpa2ToWpa3() {
        // first() takes only the first emitted value and stops collecting, so later changes to the
        // default network are not applied.
        val wifiNetwork = wifiNetworkRepository.defaultNetwork().first()

        secondaryWifiNetworkRepository.updatePrimarySecondaryNetworks(
            PrimarySecondaryNetworksRequestDomainModel(
                wpa3Ssid = wifiNetwork.ssid,
                wpa3EncryptionKey = wifiNetwork.password,
                wpa3SsidEnable = true,
                wpa2Ssid = "",
                wpa2SsidEnable = false
            )
        )
    }
}
