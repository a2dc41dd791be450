/*
 * Adapts a plain callback to the flow collector interface, so a repository flow can be collected
 * straight into a use case's callback.
 */
package com.galdenix.wifi.domain.node.usecase

import kotlinx.coroutines.flow.FlowCollector
import app.node.domain.NodesSummaryDomainModel

// Forwards each emitted summary to the callback.
internal class NodesSummaryCollector(private val onResult: (NodesSummaryDomainModel) -> Unit) : FlowCollector<NodesSummaryDomainModel> {

    override suspend fun emit(value: NodesSummaryDomainModel) {
        onResult.invoke(value)
    }
}
