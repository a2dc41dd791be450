/*
 * Delegates the String request to the person repository's access-permission lookup and returns
 * whatever it gives, null included; no work is done on the coroutine scope.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.PersonRepository
import kotlinx.coroutines.CoroutineScope

class GetPersonWithAccessPermissionUseCaseImpl(
    private val personRepository: PersonRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPersonWithAccessPermissionUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope) =
        personRepository.personWithAccessPermission(request)
}
