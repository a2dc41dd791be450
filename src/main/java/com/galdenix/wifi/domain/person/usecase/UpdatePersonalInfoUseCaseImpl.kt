/*
 * Sends the key-to-value update map to UpdatePersonalInfoRepository and returns the
 * PersonDomainModel that the repository produces.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.person.model2.PersonDomainModel
import personrepository.UpdatePersonalInfoRepository

class UpdatePersonalInfoUseCaseImpl(private val updatePersonalInfoRepository: UpdatePersonalInfoRepository,
                                    coroutineContextProvider: CoroutineDispatchers) : UpdatePersonalInfoUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Map<UpdatePersonRequestKey, Any>, coroutineScope: CoroutineScope): PersonDomainModel {
        // The map goes through as given, with no filtering of keys or checking of values, so an
        // empty map still reaches the repository.
        return updatePersonalInfoRepository.updatePerson(request)
    }
}
