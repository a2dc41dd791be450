/*
 * Streams timeout settings from the location timeout repository's flow to the callback for as long
 * as the flow emits.
 */
package com.galdenix.residential.domain.settings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.collectLatest
import app.timeout.TimeoutSettingsInformation
import timeoutrepository.LocationTimeoutSettingsInformationRepository

/**
 * Unlike the other implementations, the dispatchers come first and the repository second, so
 * positional construction must follow this order.
 */
internal class GetTimeoutSettingsInformationUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val locationTimeoutSettingsInformationRepository: LocationTimeoutSettingsInformationRepository
) : GetTimeoutSettingsInformationUseCase(
    coroutineContextProvider
) {

    override suspend fun executeContinuously(
        request: Unit,
        callback: (TimeoutSettingsInformation) -> Unit
    ) {
        // collectLatest cancels handling of an older value when a newer one is emitted, so the
        // callback is aimed at the most recent timeout settings.
        locationTimeoutSettingsInformationRepository.timeoutSettingsInformation().collectLatest {
            callback(it)
        }
    }
}
