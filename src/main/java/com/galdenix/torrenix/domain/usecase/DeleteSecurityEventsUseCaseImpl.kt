/*
 * Clears stored security events through ClearSecurityEventsRepository. Callers pass Unit and get
 * Unit back, so only failures from the repository reach them.
 */
package com.galdenix.torrenix.domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import repository.ClearSecurityEventsRepository

internal class DeleteSecurityEventsUseCaseImpl(
    private val repository: ClearSecurityEventsRepository,
    coroutineContextProvider: CoroutineContextProvider
) : DeleteSecurityEventsUseCase(coroutineContextProvider) {

    /**
     * A block body is used so the method returns Unit whatever deleteSecurityEvents itself
     * returns.
     */
    override suspend fun executeInBackground(request: Unit, invoker: CoroutineScope) {
        repository.deleteSecurityEvents()
    }
}
