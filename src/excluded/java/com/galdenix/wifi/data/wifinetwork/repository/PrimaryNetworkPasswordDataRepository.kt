/*
 * Builds the primary network's password as a flow of domain models. It waits for the first
 * non-null primary/secondary network data and pairs it with the wifi password flow through zip2 on
 * the given dispatchers. It then picks one of two branches: with the WPA3 SSID enabled it emits
 * one model built from the WPA3 fields, otherwise it maps each password-source emission to a model
 * that uses the WPA2 SSID.
 */
package com.galdenix.wifi.data.wifinetwork.repository

import com.galdenix.common.domain.base.extension.zip2
import com.galdenix.wifi.domain.wifinetwork.model.BrabeTecType
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import wifi.brabetec.domain.PrimaryNetworkPasswordDomainModel
import m81.PrimaryNetworkPasswordRepository
import wifipassword.WifiPasswordRepository
import u31.PrimarySecondaryWifiSource
import v31.WifiPasswordSource

internal class PrimaryNetworkPasswordDataRepository(
    private val wifiPasswordSource: WifiPasswordSource,
    private val wifiPasswordRepository: WifiPasswordRepository,
    private val primarySecondaryWifiSource: PrimarySecondaryWifiSource,
    private val coroutineContextProvider: CoroutineDispatchers,
) : PrimaryNetworkPasswordRepository {

    /**
     * Null is part of the declared element type, but neither branch here emits null.
     */
    override suspend fun primaryNetworkPassword(): Flow<PrimaryNetworkPasswordDomainModel?> {
        return zip2(
            coroutineContextProvider,
            { primarySecondaryWifiSource.getData().filterNotNull().first() },
            { wifiPasswordSource.getData() }
        ) { primarySecondaryNetworks, wifiPasswords ->
            if (primarySecondaryNetworks.wpa3SsidEnable) {
                // This is a single-value flow, so later password-source changes never reach this
                // branch; passwordId is fixed at -1 because the key comes from the network data,
                // not from a password record.
                flowOf(
                    PrimaryNetworkPasswordDomainModel(
                        ssid = primarySecondaryNetworks.wpa3Ssid,
                        password = primarySecondaryNetworks.wpa3EncryptionKey,
                        passwordId = -1,
                        isWpa3Enabled = primarySecondaryNetworks.wpa3SsidEnable,
                        isSharePasswordEnabled = wifiPasswordRepository.isSharePasswordEnabled()
                    )
                )
            } else {
                // Without WPA3 the password is the enabled one of the home access zone
                wifiPasswords.map { wifiDashboardDataModel ->
                    val homeZone = wifiDashboardDataModel.homeZone
                    // first throws NoSuchElementException, failing the flow, when no password is
                    // both HOME-typed and enabled; if several match, the earliest in list order
                    // wins.
                    val passwordData = homeZone.passwords.first { it.brabeTec == BrabeTecType.HOME && it.isEnabled }
                    // isSharePasswordEnabled is queried again for every emission of the password
                    // source.
                    PrimaryNetworkPasswordDomainModel(
                        ssid = primarySecondaryNetworks.wpa2Ssid,
                        password = passwordData.encryptionKey,
                        passwordId = passwordData.id,
                        isWpa3Enabled = primarySecondaryNetworks.wpa3SsidEnable,
                        isSharePasswordEnabled = wifiPasswordRepository.isSharePasswordEnabled()
                    )
                }
            }
        }
    }
}
