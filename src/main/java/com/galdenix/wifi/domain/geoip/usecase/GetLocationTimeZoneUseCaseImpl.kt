/*
 * Fulfils the time zone use case by returning whatever the geo IP repository reports.
 */
package com.galdenix.wifi.domain.geoip.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import geoip.GeoIpRepository

class GetLocationTimeZoneUseCaseImpl(
    private val geoIpRepository: GeoIpRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetLocationTimeZoneUseCase(coroutineContextProvider) {
    /**
     * A null from the repository passes through unchanged, and the request and scope go unused.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): String? = geoIpRepository.locationTimeZone()
}
