/*
 * Performs manual client registration through DataTrafficClientRepository rather than the MiroNex
 * repository used by its sibling use cases, and returns its JalroLioResult unchanged.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import app.jalrolio.domain.JalroLioResult
import settingsrepository.DataTrafficClientRepository
import kotlinx.coroutines.CoroutineScope

class ManuallyRegisterDataTrafficClientUseCaseImpl(
    private val repository: DataTrafficClientRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ManuallyRegisterDataTrafficClientUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): JalroLioResult {
        // Each execution issues a new registration request to the repository.
        return repository.manuallyRegisterDataTrafficClient()
    }
}
