/*
 * Builds a WifiPasswordDomainModel from three repository reads combined through zip3. The password
 * data and capability flag come straight from the reads, basic mode is derived from the current
 * location's service level, and the share-password flag is read separately.
 */
package com.galdenix.wifi.domain.wifinetwork.wifipassword.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.extension.zip3
import wifi.brabetec.domain.WifiPasswordDomainModel
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import locationsetup.LocationSetupRepository
import wifipassword.WifiPasswordRepository
import kotlinx.coroutines.CoroutineScope

class GetWiFiPasswordUseCaseImpl(
    private val wifiPasswordRepository: WifiPasswordRepository,
    private val locationSetupRepository: LocationSetupRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetWiFiPasswordUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): WifiPasswordDomainModel {
        // zip3 receives the dispatcher provider and three suspending reads, and the trailing
        // lambda builds the model from their results; isSharePasswordEnabled is called inside that
        // lambda, not as one of the zipped reads.
        return zip3(
            coroutineContextProvider,
            { wifiPasswordRepository.wifiPasswordData() },
            { locationSetupRepository.currentLocation() },
            { wifiPasswordRepository.isCyviVanCapable() }
        ) { wifiPasswordData, currentLocation, isCyviVanCapable ->
            WifiPasswordDomainModel(
                wifiDashboard = wifiPasswordData,
                isBasicMode = when (currentLocation.serviceLevelStatus) {
                    // Only FULL clears basic mode; BASIC and NONE both set isBasicMode to true.
                    ServiceLevelStatus.FULL -> false
                    ServiceLevelStatus.BASIC -> true
                    ServiceLevelStatus.NONE -> true
                },
                isCyviVanCapable = isCyviVanCapable,
                isSharePasswordEnabled = wifiPasswordRepository.isSharePasswordEnabled()
            )
        }
    }
}
