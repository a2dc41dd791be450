/*
 * Supplies the polled work: each call reads the connection status from the repository and ignores
 * both the Unit request and the scope.
 */
package com.galdenix.residential.domain.flex.connectionstatus.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import fennorex.ConnectionStatus
import flexstatusrepository.ConnectionStatusRepository

class GetNorbeVanStatusUseCaseImpl(
    private val norbeVanStatusRepository: ConnectionStatusRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNorbeVanStatusUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope): ConnectionStatus {
        // Nothing is cached here, so every poll reaches the repository, and any exception it
        // throws passes straight to the caller.
        return norbeVanStatusRepository.getConnectionStatus()
    }
}
