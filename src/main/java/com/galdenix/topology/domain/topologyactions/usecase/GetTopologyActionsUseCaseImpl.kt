package com.galdenix.topology.domain.topologyactions.usecase

import app.domain.repository.CoroutineDispatchers
import app.topology3.TopologyActionsDomainModel
import topologyactionsrepository.TopologyActionsRepository
import kotlinx.coroutines.flow.FlowCollector

class GetTopologyActionsUseCaseImpl(
    private val topologyActionsRepository: TopologyActionsRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetTopologyActionsUseCase(coroutineContextProvider) {

    /**
     * Collection runs until actions() completes or the calling coroutine is cancelled; each
     * emission reaches resultCallback.
     */
    override suspend fun executeContinuously(input: Unit, resultCallback: (TopologyActionsDomainModel) -> Unit) {
        topologyActionsRepository.actions().collect(TopologyActionsCollector(resultCallback))
    }

    /**
     * Adapts a callback into a FlowCollector; a throwing callback stops collection and propagates
     * out of executeContinuously.
     */
    class TopologyActionsCollector(
        private val onTopologyActions: (TopologyActionsDomainModel) -> Unit
    ) : FlowCollector<TopologyActionsDomainModel> {
        override suspend fun emit(value: TopologyActionsDomainModel) {
            onTopologyActions(value)
        }
    }

}
