package com.galdenix.wifi.domain.home.usecase

import basicmode.BasicModeDataRepository
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.first
import networkhealth.NetworkHealthDomainModel
import networkhealth.NodesOnlineStatus
import networkspeed.NetworkSpeedRepository
import nodes.NodeRepository
import app.subscription2.SubscriptionStatusDomainModel
import app.subscription2.ServiceState

class GetRecentNetworkSpeedUseCaseImpl(
    private val nodeRepository: NodeRepository,
    private val networkSpeedRepository: NetworkSpeedRepository,
    private val basicModeDataRepository: BasicModeDataRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetRecentNetworkSpeedUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        onResult: (NetworkHealthDomainModel) -> Unit
    ) {
        // Only an enabled service state carries a subscription status; any other state gives null,
        // which later counts as not basic mode.
        val membershipStatus =
            (basicModeDataRepository.getServiceState().first() as? ServiceState.EnabledState)?.status
        // Nodes and the offline count are read once before collecting, so every emitted result
        // reuses this snapshot even as speeds update.
        val nodes = nodeRepository.nodes()
        val offlineNodes = nodes.count { it.connectionStrength == ConnectionStrengthType.NOT_CONNECTED }
        // Emits one health model per speed value and stays suspended as long as the speed flow
        // keeps emitting.
        networkSpeedRepository.getNetworkSpeedInformation().collect {
            onResult(
                NetworkHealthDomainModel(
                    nodesOnlineStatus = when {
                        // An empty node list, or one with every node not connected, counts as all
                        // offline; checked first because an empty list has zero offline nodes and
                        // would otherwise report all online.
                        nodes.isEmpty() || offlineNodes == nodes.size -> NodesOnlineStatus.AllOffline
                        // For example, 3 nodes with 1 not connected gives SomeOffline(1, 3); with
                        // none not connected it gives AllOnline(3).
                        offlineNodes == 0 -> NodesOnlineStatus.AllOnline(nodes.size)
                        else -> NodesOnlineStatus.SomeOffline(
                            offlineNodes = offlineNodes,
                            allNodes = nodes.size,
                        )
                    },
                    networkSpeedInformation = it,
                    isBasicMode = membershipStatus == SubscriptionStatusDomainModel.Basic
                )
            )
        }
    }
}
