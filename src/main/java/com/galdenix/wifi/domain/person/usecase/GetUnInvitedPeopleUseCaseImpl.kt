/*
 * Asks UnInvitedPersonRepository for its unInvitedPeople state and returns it unchanged; neither
 * the Unit request nor the coroutine scope affects the call.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.UnInvitedPersonRepository
import kotlinx.coroutines.CoroutineScope

class GetUnInvitedPeopleUseCaseImpl(
    private val unInvitedPersonRepository: UnInvitedPersonRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetUnInvitedPeopleUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) =
        unInvitedPersonRepository.unInvitedPeople()
}
