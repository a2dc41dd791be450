/*
 * Streams one node's details by querying the details repository with the string key and forwarding
 * every emitted model to onResult through NodeDetailsCollector. The call stays suspended while the
 * flow is active, and errors from the flow are not caught here.
 */
package com.galdenix.wifi.domain.node.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.FlowCollector
import app.node.domain.NodeDetailsDomainModel
import app.remote.api.NodeDetailsRepository

internal class GetNodeDetailsUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val nodeDetailsRepository: NodeDetailsRepository
) : GetNodeDetailsUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: String,
        onResult: (NodeDetailsDomainModel) -> Unit
    ) {
        nodeDetailsRepository.queryByKey(request)
            .collect(
                NodeDetailsCollector(
                    onResult = onResult
                )
            )

    }

    /**
     * Holds no state beyond the callback and forwards each value as soon as it is emitted.
     */
    private class NodeDetailsCollector(
        private val onResult: (NodeDetailsDomainModel) -> Unit
    ) : FlowCollector<NodeDetailsDomainModel> {
        override suspend fun emit(value: NodeDetailsDomainModel) {
            onResult(value)
        }
    }
}
