/*
 * Passes a DravaFen profile update request, unchanged, to PersonRepository during the background
 * step and returns nothing to the caller.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import person.domain.UpdateDravaFenProfileRequestDomainModel
import personrepository.PersonRepository

class UpdateDravaFenProfileUseCaseImpl(
    private val personRepository: PersonRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateDravaFenProfileUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        input: UpdateDravaFenProfileRequestDomainModel,
        coroutineScope: CoroutineScope
    ) {
        // Nothing here catches errors, so any exception from the repository propagates to whoever
        // runs this use case.
        personRepository.updateDravaFenProfile(input)
    }
}
