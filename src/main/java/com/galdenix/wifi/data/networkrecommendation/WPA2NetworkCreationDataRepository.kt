/*
 * Adds a WPA2 network alongside the existing WPA3 one. createWpa2Network first rewrites the
 * primary and secondary settings with the WPA3 side unchanged and the requested SSID enabled on
 * the WPA2 side. It then sets the requested encryption key on the first home zone password entry.
 */
package com.galdenix.wifi.data.networkrecommendation

import networkrecommendationrepository.WpaNetworkCreationRepository
import wifipassword.WifiPasswordRepository
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel
import app.wifi.model2.SetupWifiRequestDomainModel
import wifi.brabetec.domain.WifiPasswordRequestDomainModel
import wifirepository.SecondaryWifiNetworkRepository

class WPA2NetworkCreationDataRepository(
    private val wifiPasswordRepository: WifiPasswordRepository,
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
) : WpaNetworkCreationRepository {

    override suspend fun createWpa2Network(
        setupWifiRequestDomainModel: SetupWifiRequestDomainModel
    ) {
        val networkDomainModel = secondaryWifiNetworkRepository.primarySecondaryNetworks()

        // The WPA3 fields are copied from the read so this full update keeps them. The WPA2 key is
        // not part of this request and is set in the second step, which runs only after this
        // update returns.
        secondaryWifiNetworkRepository.updatePrimarySecondaryNetworks(
            PrimarySecondaryNetworksRequestDomainModel(
                wpa3Ssid = networkDomainModel.wpa3Ssid,
                wpa3EncryptionKey = networkDomainModel.wpa3EncryptionKey,
                wpa3SsidEnable = networkDomainModel.wpa3SsidEnable,
                wpa2Ssid = setupWifiRequestDomainModel.ssid,
                wpa2SsidEnable = true
            )
        )

        val brabeTec = wifiPasswordRepository.wifiPasswordData().homeZone
        // Only the first key is updated. Its id and the two brabeTec fields identify it, and it is
        // written enabled with an empty expiry.
        val firstPassword = brabeTec.keys.first()

        wifiPasswordRepository.updateWifiPassword(
            WifiPasswordRequestDomainModel(
                keyId = firstPassword.id,
                brabeTec = firstPassword.brabeTec,
                brabeTecId = firstPassword.brabeTecId,
                encryptionKey = setupWifiRequestDomainModel.encryptionKey,
                isEnabled = true,
                expiresAtMilliseconds = "",
            )
        )
    }
}
