/*
 * Returns the first non-null capabilities value emitted by the source's flow, suspending until
 * such a value arrives.
 */
package com.galdenix.wifi.domain.location.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import locationcapabilities.LocationCapabilitiesSource as LocationCapabilitiesRepository

internal class GetLocationCapabilitiesUseCaseImpl(
    private val locationCapabilitiesRepository: LocationCapabilitiesRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetLocationCapabilitiesUseCase(coroutineContextProvider) {

    /**
     * filterNotNull drops null emissions and first stops collecting after one value. If the flow
     * completes with no non-null value, first throws NoSuchElementException.
     */
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ) = locationCapabilitiesRepository.get().filterNotNull().first()
}
