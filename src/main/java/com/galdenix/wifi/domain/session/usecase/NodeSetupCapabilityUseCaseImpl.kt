package com.galdenix.wifi.domain.session.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as d0_2
import sessionmodel.NodeSetupCapabilityResult
import sessionrepository.NodeSetupCapabilityRepository

class NodeSetupCapabilityUseCaseImpl(
    private val nodeSetupCapabilityRepository: NodeSetupCapabilityRepository,
    coroutineContextProvider: CoroutineDispatchers
) : NodeSetupCapabilityUseCase(coroutineContextProvider = coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: d0_2
    ): NodeSetupCapabilityResult {
        // The two repository reads run one after another, capability first, then details.
        return NodeSetupCapabilityResult(
            nodeSetupCapability = nodeSetupCapabilityRepository.getNodeSetupCapability(),
            nodeSetupCapabilityDetails = nodeSetupCapabilityRepository.getNodeSetupCapabilityDetails()
        )
    }
}
