/*
 * Turns the repository's summary flow into callbacks, so each emitted summary reaches
 * resultCallback through NodesSummaryCollector in emission order.
 */
package com.galdenix.wifi.domain.node.usecase

import app.domain.repository.CoroutineDispatchers
import app.node.domain.NodesSummaryDomainModel
import app.remote.api.NodesSummaryRepository

class GetNodesSummaryUseCaseImpl(
    private val nodesSummaryRepository: NodesSummaryRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetNodesSummaryUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(input: Unit, resultCallback: (NodesSummaryDomainModel) -> Unit) {
        // Suspends for as long as the flow keeps emitting, and the Unit input is unused.
        nodesSummaryRepository.getNodesSummary().collect(NodesSummaryCollector(resultCallback))
    }
}
