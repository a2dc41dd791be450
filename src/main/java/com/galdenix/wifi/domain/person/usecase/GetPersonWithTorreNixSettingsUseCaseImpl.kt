/*
 * Forwards the String request to the person repository's lookup of access permission with TorreNix
 * settings and returns its result, possibly null, unchanged; the coroutine scope is ignored.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.PersonRepository
import kotlinx.coroutines.CoroutineScope

class GetPersonWithTorreNixSettingsUseCaseImpl(
    private val personRepository: PersonRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPersonWithTorreNixSettingsUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope) =
        personRepository.personWithAccessPermissionAndTorreNixSettings(request)
}
