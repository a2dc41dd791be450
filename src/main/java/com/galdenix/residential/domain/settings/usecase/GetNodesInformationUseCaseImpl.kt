/*
 * Streams node information by collecting the repository's nodesInformation flow and handing each
 * emitted model to the caller's callback.
 */
package com.galdenix.residential.domain.settings.usecase

import app.domain.repository.CoroutineDispatchers
import app.domain.model.NodesInformationDomainModel
import settingsrepository.NodesInformationRepository

internal class GetNodesInformationUseCaseImpl(
    private val nodesInformationRepository: NodesInformationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNodesInformationUseCase(
    coroutineContextProvider
) {

    override suspend fun executeContinuously(
        request: Unit,
        callback: (NodesInformationDomainModel) -> Unit
    ) {
        // collect suspends until the flow completes or the coroutine is cancelled, so each
        // emission reaches the callback in order.
        nodesInformationRepository.nodesInformation().collect {
            callback(it)
        }
    }
}
