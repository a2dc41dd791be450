/*
 * Removes a node by passing the string request straight to the node repository, inside the
 * background execution that the base class provides.
 */
package com.galdenix.wifi.domain.node.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import nodes.NodeRepository

internal class DeleteNodeUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val nodeRepository: NodeRepository
) : DeleteNodeUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String,
        coroutineScope: CoroutineScope
    ) {
        // Exceptions from deleteNode are not caught here and leave this method unchanged.
        nodeRepository.deleteNode(request)
    }
}
