/*
 * Sends an email invite by passing the String request unchanged to the edit-person repository's
 * invitePersonEmail, with no checks of its own.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.EditPersonRepository
import kotlinx.coroutines.CoroutineScope

internal class InvitePersonEmailUseCaseImpl(
    private val editPersonRepository: EditPersonRepository,
    coroutineContextProvider: CoroutineDispatchers
) : InvitePersonEmailUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: String, scope: CoroutineScope) {
        // Nothing is returned, and any exception from the repository propagates out of this
        // suspend call.
        editPersonRepository.invitePersonEmail(request)
    }
}
