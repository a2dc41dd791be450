/*
 * Removes an approved remote connection by handing the IpToMacConnection straight to the
 * repository. The coroutine scope argument is not used.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.schedule2.IpToMacConnection
import kotlinx.coroutines.CoroutineScope
import securityrepository.RemoveApprovedRemoteConnectionRepository

internal class RemoveApprovedRemoteConnectionUseCaseImpl(
    private val repository: RemoveApprovedRemoteConnectionRepository,
    coroutineContextProvider: CoroutineDispatchers
) : RemoveAllowedRemoteConnectionUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: IpToMacConnection, coroutineScope: CoroutineScope) {
        // Nothing here catches errors, so any exception from the repository reaches the caller.
        repository.removeApprovedRemoteConnection(request)
    }
}
