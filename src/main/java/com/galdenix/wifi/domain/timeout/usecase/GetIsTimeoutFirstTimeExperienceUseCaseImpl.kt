/*
 * Implements the first-time experience check by returning the location timeout repository's answer
 * directly.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import timeoutrepository.LocationTimeoutRepository

/**
 * The dispatcher provider comes first in this constructor, unlike the other implementations here,
 * so positional callers must keep that order.
 */
internal class GetIsTimeoutFirstTimeExperienceUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val locationTimeoutRepository: LocationTimeoutRepository
) : GetIsTimeoutFirstTimeExperienceUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): Boolean {
        return locationTimeoutRepository.isTimeoutFirstTimeExperience()
    }
}
