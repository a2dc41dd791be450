/*
 * Updates remote connection access by passing the DeviceAccessApproval to the repository. It
 * ignores the coroutine scope and finishes once the repository call returns.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.schedule2.DeviceAccessApproval
import kotlinx.coroutines.CoroutineScope
import securityrepository.UpdateRemoteConnectionAccessRepository

internal class UpdateRemoteConnectionAccessUseCaseImpl(
    private val repository: UpdateRemoteConnectionAccessRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateRemoteConnectionAccessUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: DeviceAccessApproval,
        coroutineScope: CoroutineScope
    ) {
        repository.updateRemoteConnectionAccess(request)
    }
}
