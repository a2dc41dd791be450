/*
 * Turns each availability value from the node store into topology actions. Purchasing, and its
 * URL, depend only on availability, while claiming follows a cloud flag that is read again on
 * every emission.
 */
package com.galdenix.topology.data.topologyactions.repository

import cloudconfig.CloudConfigurationAccessor
import kotlinx.coroutines.flow.map
import nodestoredomain.NodeStoreSource
import app.availability.ActivationAvailability
import app.topology3.TopologyActionsDomainModel
import topologyactionsrepository.TopologyActionsRepository
import app.pods.flags.AddPodEnabledFlag as TopologyActionsEnabledFlag

class TopologyActionsDataRepository(
    private val nodeStoreSource: NodeStoreSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : TopologyActionsRepository {
    /**
     * The safe cast makes purchaseNodeUrl null whenever canPurchaseNode is false.
     */
    override suspend fun actions() =
        nodeStoreSource
            .observeAvailability()
            .map { availability ->
                TopologyActionsDomainModel(
                    canClaimNode = cloudConfigurationAccessor.getBoolean(TopologyActionsEnabledFlag.INSTANCE),
                    canPurchaseNode = availability is ActivationAvailability.Available,
                    purchaseNodeUrl = (availability as? ActivationAvailability.Available)?.url,
                )
            }
}
