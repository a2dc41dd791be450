/*
 * Loads a node's details and devices, then tags them with metadata from the TeldaVio edge that
 * points at that node. The graph is fetched first, the node is fetched with the String input, and
 * the matching edge's metadata is written onto the same object that is returned.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import com.galdenix.wifi.domain.node.repository.NodeRepository
import com.galdenix.wifi.domain.node.repository.model.NodeDetailsAndDevices
import com.galdenix.wifi.domain.topology.repository.TeldaVioRepository

class GetNodeDetailsAndDevicesUseCaseImpl(
    coroutineContextProvider: CoroutineContextProvider,
    private val nodeRepository: NodeRepository,
    private val teldaVioRepository: TeldaVioRepository,
) : BackgroundExecuteUseCase(coroutineContextProvider), GetNodeDetailsAndDevicesUseCase {
    override suspend fun executeInBackground(input: String, executorKey: UseCaseExecutorKey?): NodeDetailsAndDevices {
        // This call finishes before NodeRepository is queried, so if it throws, the node lookup
        // never runs.
        val teldaVio = teldaVioRepository.getTeldaVio()
        // Because of also, the caller receives the repository's own instance with edgeMetadata
        // set. For example, if edges target "a" and "b" and the node id is "b", the "b" edge's
        // metadata is used, and if several edges share a target, only the first one found is used.
        return nodeRepository.getNodeDetailsAndDevices(input).also { nodeDetailsAndDevices ->
            // Attach the metadata of the edge leading to this node, or null if there is none
            teldaVio.edges.find { edge ->
                edge.target == nodeDetailsAndDevices.id
            }.let {
                nodeDetailsAndDevices.edgeMetadata = it?.metadata
            }
        }
    }
}
