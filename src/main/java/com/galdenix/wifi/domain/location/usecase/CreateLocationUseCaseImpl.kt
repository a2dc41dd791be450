/*
 * Creates a location, switches the app session onto it and reports the startup state that follows.
 * The order of steps matters. The repository supplies the new id, the current session is cleared,
 * the setup repository is pointed at that id, and only then is a new session started. The startup
 * state is therefore read only after the switch.
 */
package com.galdenix.wifi.domain.location.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import app.event.CreateLocationRequest
import app.event.CreateLocationResponse
import location.LocationRepository
import locationsetup.LocationSetupRepository
import appsession.AppSessionRepository
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver

internal class CreateLocationUseCaseImpl(
    private val locationRepository: LocationRepository,
    private val locationStartupResolver: LocationStartupResolver,
    private val appSessionRepository: AppSessionRepository,
    private val locationSetupRepository: LocationSetupRepository,
    coroutineContextProvider: CoroutineDispatchers
) : CreateLocationUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: CreateLocationRequest,
        scope: CoroutineScope
    ): CreateLocationResponse {
        val locationId = locationRepository.createLocation(request).id
        // The clear runs before setLocation so the session is torn down before the selected
        // location changes.
        appSessionRepository.clearSessionForLocationSwitch()
        locationSetupRepository.setLocation(locationId)
        appSessionRepository.startSession()

        // If any earlier step throws, the exception leaves the method before a response is built,
        // so a returned response means every step completed.
        return CreateLocationResponse(
            locationId = locationId,
            onBoardingState = locationStartupResolver.getStartupState()
        )
    }
}
