/*
 * Joins the guest network stream with the current location stream and passes each joined
 * GuestWifiNetworkInformationDomainModel to the callback. The location is observed here, so a
 * change of location alone also produces a new result.
 */
package com.galdenix.wifi.domain.settings.location.usecase

import app.domain.repository.CoroutineDispatchers
import app.wifi.model2.GuestWifiNetworkInformationDomainModel
import kotlinx.coroutines.flow.combine
import location.LocationRepository
import wifirepository.SecondaryWifiNetworkRepository

class GetGuestWifiNetworkDetailsUseCaseImpl(
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
    private val locationRepository: LocationRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetGuestWifiNetworkDetailsUseCase(coroutineContextProvider) {
    override suspend fun executeContinuously(
        request: Unit,
        onResult: (GuestWifiNetworkInformationDomainModel) -> Unit,
    ) {
        // combine emits nothing until both streams have produced a value, then emits again with
        // the latest pair whenever either stream emits.
        secondaryWifiNetworkRepository.guestNetwork().combine(
            locationRepository.getCurrentLocation()
        ) { guestWifiNetwork, partialLocation ->
            // Guest network fields are copied over and completed with the location name
            GuestWifiNetworkInformationDomainModel(
                guestWifiNetwork.networkId,
                guestWifiNetwork.ssid,
                guestWifiNetwork.isEnabled,
                guestWifiNetwork.bandwidthLimit,
                guestWifiNetwork.loginPortalUrl,
                partialLocation.name
            )
        }.collect {
            onResult(it)
        }
    }
}
