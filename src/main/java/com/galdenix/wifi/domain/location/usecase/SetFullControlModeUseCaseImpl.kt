/*
 * Implements the full-control-mode use case by delegating straight to the location repository; the
 * request and scope are ignored, and the repository call's result is returned.
 */
package com.galdenix.wifi.domain.location.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import location.LocationRepository

class SetFullControlModeUseCaseImpl(
    private val locationRepository: LocationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SetFullControlModeUseCase(
    coroutineContextProvider
) {
    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ) = locationRepository.setFullControlMode()
}
