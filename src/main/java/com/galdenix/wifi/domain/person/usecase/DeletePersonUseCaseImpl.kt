/*
 * Deletes a person by passing the request unchanged to the person repository. Nothing here catches
 * an exception thrown by that repository call.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.PersonRepository
import kotlinx.coroutines.CoroutineScope
import person.domain.DeletePersonRequestDomainModel

class DeletePersonUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers, private val personRepository: PersonRepository
) : DeletePersonUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: DeletePersonRequestDomainModel, coroutineScope: CoroutineScope) {
        personRepository.deletePerson(request)
    }
}
