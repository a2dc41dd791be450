/*
 * Fulfils the person lookup by forwarding the String request to the person repository and
 * returning its answer as is; the coroutine scope goes unused.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.PersonRepository
import kotlinx.coroutines.CoroutineScope

class GetPersonUseCaseImpl(
    private val personRepository: PersonRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetPersonUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: String,
        coroutineScope: CoroutineScope
    ) = personRepository.person(request)
}
