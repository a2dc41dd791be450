/*
 * Saves zone timeout settings by forwarding the settings model to the location timeout repository
 * inside the base use case's background execution.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.timeout.TimeoutSettingsDomainModel as TimeoutSettingsModel
import timeoutrepository.LocationTimeoutRepository
import kotlinx.coroutines.CoroutineScope

internal class SetZoneTimeoutSettingsUseCaseImpl(
    private val locationTimeoutRepository: LocationTimeoutRepository,
    coroutineContextProvider: CoroutineContextProvider
) : SetZoneTimeoutSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: TimeoutSettingsModel,
        coroutineScope: CoroutineScope
    ) {
        // No conversion or check happens here, so the repository receives the caller's model as it
        // is.
        locationTimeoutRepository.updateTimeoutSettings(request)
    }
}
