/*
 * Applies a requested Ethernet port state change by forwarding the domain request to
 * NodeEthernetPortStateRepository.applyChange, adding no logic of its own.
 */
package com.galdenix.wifi.domain.node.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.node.domain.NodeEthernetPortStateRequestDomainModel
import app.remote.api.NodeEthernetPortStateRepository

class UpdateNodeEthernetPortStateUseCaseImpl(
    private val nodeEthernetPortStateRepository: NodeEthernetPortStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateNodeEthernetPortStateUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: NodeEthernetPortStateRequestDomainModel,
        coroutineScope: CoroutineScope
    ) {
        // Returning the Unit result of applyChange fits the Unit return type, and the scope
        // argument is unused.
        return nodeEthernetPortStateRepository.applyChange(request)
    }
}
