/*
 * Renames a node by passing the request unchanged to NodeRepository.rename and returning the node
 * model it gives back.
 */
package com.galdenix.wifi.domain.node.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.node.domain.NodeDomainModel
import domain.rename.NodeRenameRequest
import nodes.NodeRepository

internal class RenameNodeUseCaseImpl(
    private val repository: NodeRepository,
    coroutineContextProvider: CoroutineDispatchers
) : RenameNodeUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: NodeRenameRequest,
        coroutineScope: CoroutineScope
    ): NodeDomainModel {
        // There is no checking here, the scope argument is unused and repository errors are not
        // caught.
        return repository.rename(request)
    }
}
