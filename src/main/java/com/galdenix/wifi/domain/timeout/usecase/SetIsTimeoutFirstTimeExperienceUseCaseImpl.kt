/*
 * Stores the first-time-experience flag through the location timeout repository, running under the
 * dispatchers given to the base use case.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import timeoutrepository.LocationTimeoutRepository
import kotlinx.coroutines.CoroutineScope

internal class SetIsTimeoutFirstTimeExperienceUseCaseImpl(
    coroutineContextProvider: CoroutineContextProvider,
    private val locationTimeoutRepository: LocationTimeoutRepository
) : SetIsTimeoutFirstTimeExperienceUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Boolean, coroutineScope: CoroutineScope) {
        // The Boolean request is passed on unchanged as the named isFirstTimeExperience argument.
        locationTimeoutRepository.setIsFirstTimeExperience(isFirstTimeExperience = request)
    }

}
