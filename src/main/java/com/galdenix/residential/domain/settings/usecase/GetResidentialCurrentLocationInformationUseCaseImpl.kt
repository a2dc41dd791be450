/*
 * Streams the current location by collecting the repository's currentLocationInformation flow and
 * forwarding every emitted model, unchanged, to the callback.
 */
package com.galdenix.residential.domain.settings.usecase

import app.domain.repository.CoroutineDispatchers
import app.domain.model.CurrentLocationInformationDomainModel
import settingsrepository.CurrentLocationInformationRepository

internal class GetResidentialCurrentLocationInformationUseCaseImpl(
    private val currentLocationInformationRepository: CurrentLocationInformationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetResidentialCurrentLocationInformationUseCase(
    coroutineContextProvider
) {

    override suspend fun executeContinuously(
        request: Unit,
        callback: (CurrentLocationInformationDomainModel) -> Unit
    ) {
        // Plain collect handles values one at a time, so a slow callback holds back later
        // locations instead of skipping them, and this call returns only when the flow ends.
        currentLocationInformationRepository.currentLocationInformation().collect {
            callback(it)
        }
    }
}
