package com.galdenix.wifi.domain.location.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import app.location.domain.LocationCapabilitiesRepository

internal class GetLocationCapabilitiesUseCaseImpl(
    private val locationCapabilitiesRepository: LocationCapabilitiesRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetLocationCapabilitiesUseCase(coroutineContextProvider) {

    /**
     * Returns whatever the repository gives, with no filtering or caching here.
     */
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ) = locationCapabilitiesRepository.getLocationCapabilities()
}
