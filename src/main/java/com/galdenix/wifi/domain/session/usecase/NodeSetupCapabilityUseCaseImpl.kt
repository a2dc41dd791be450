/*
 * Builds a NodeSetupCapabilityResult from two repository reads, the capability and its details,
 * without changing either value.
 */
package com.galdenix.wifi.domain.session.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import sessionmodel.NodeSetupCapabilityResult
import sessionrepository.NodeSetupCapabilityRepository

class NodeSetupCapabilityUseCaseImpl(
    private val nodeSetupCapabilityRepository: NodeSetupCapabilityRepository,
    coroutineContextProvider: CoroutineDispatchers
) : NodeSetupCapabilityUseCase(coroutineContextProvider = coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): NodeSetupCapabilityResult {
        // Arguments are evaluated in the order written, so the capability read runs before the
        // details read, one after the other, and an exception from the first skips the second.
        return NodeSetupCapabilityResult(
            nodeSetupCapability = nodeSetupCapabilityRepository.getNodeSetupCapability(),
            nodeSetupCapabilityDetails = nodeSetupCapabilityRepository.getNodeSetupCapabilityDetails()
        )
    }
}
