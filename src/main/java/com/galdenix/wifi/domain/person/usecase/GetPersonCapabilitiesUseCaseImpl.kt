/*
 * Implements the capabilities lookup by passing the String request straight to the capabilities
 * repository and returning its result unchanged; the given coroutine scope is not used.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.PersonCapabilitiesRepository
import kotlinx.coroutines.CoroutineScope

class GetPersonCapabilitiesUseCaseImpl(
    private val personCapabilitiesRepository: PersonCapabilitiesRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPersonCapabilitiesUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: String,
        coroutineScope: CoroutineScope
    ) = personCapabilitiesRepository.personCapabilities(request)
}
