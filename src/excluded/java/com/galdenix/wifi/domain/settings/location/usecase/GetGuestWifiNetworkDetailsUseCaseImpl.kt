package com.galdenix.wifi.domain.settings.location.usecase

import app.domain.repository.CoroutineDispatchers
import app.wifi.model2.GuestWifiNetworkInformationDomainModel
import kotlinx.coroutines.flow.combine
import location.LocationRepository
import wifi.repository.SecondaryWifiNetworkRepository

class GetGuestWifiNetworkDetailsUseCaseImpl(
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
    private val locationRepository: LocationRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetGuestWifiNetworkDetailsUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: Unit,
        onResult: (GuestWifiNetworkInformationDomainModel) -> Unit,
    ) {
        // combine emits only once both flows have produced a value, then again whenever either one
        // changes, always pairing the latest of each.
        secondaryWifiNetworkRepository.getGuestWifiNetwork().combine(
            locationRepository.getCurrentLocation()
        ) { guestWifiNetwork, partialLocation ->
            // Guest network fields are copied over and completed with the location name
            GuestWifiNetworkInformationDomainModel(
                guestWifiNetwork.name,
                guestWifiNetwork.password,
                guestWifiNetwork.isEnabled,
                guestWifiNetwork.isPasswordSharingEnabled,
                guestWifiNetwork.accessMode,
                partialLocation.name
            )
        }.collect {
            // Results are handed on in emission order.
            onResult(it)
        }
    }
}
