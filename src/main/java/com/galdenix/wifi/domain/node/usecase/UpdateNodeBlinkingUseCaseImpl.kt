/*
 * Changes a node's blinking state by handing the NodeBlinkingRequest unchanged to
 * NodeRepository.updateNodeBlinking.
 */
package com.galdenix.wifi.domain.node.usecase

import node.request.NodeBlinkingRequest
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import nodes.NodeRepository

internal class UpdateNodeBlinkingUseCaseImpl(
    private val repository: NodeRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : UpdateNodeBlinkingUseCase(coroutineContextProvider) {

    /**
     * The scope argument is ignored, and repository failures are not caught here.
     */
    override suspend fun executeInBackground(
        request: NodeBlinkingRequest,
        coroutineScope: CoroutineScope
    ) = repository.updateNodeBlinking(request)
}
