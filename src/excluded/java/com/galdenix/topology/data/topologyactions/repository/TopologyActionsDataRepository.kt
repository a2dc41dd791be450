package com.galdenix.topology.data.topologyactions.repository

import cloudconfig.CloudConfigurationAccessor
import kotlinx.coroutines.flow.map
import nodestore.NodeStoreSource
import app.availability.ActivationAvailability
import topologyactionsmodel.TopologyActionsDomainModel
import topologyactionsrepository.TopologyActionsRepository
import topologyflags.TopologyActionsEnabledFlag

class TopologyActionsDataRepository(
    private val nodeStoreSource: NodeStoreSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : TopologyActionsRepository {
    /**
     * Emits a new model for every availability change, rereading the feature flag each time rather
     * than caching it.
     */
    override suspend fun actions() =
        nodeStoreSource
            .observeAvailability()
            .map { availability ->
                TopologyActionsDomainModel(
                    featureIsEnabled = cloudConfigurationAccessor.getBoolean(TopologyActionsEnabledFlag),
                    availabilityIsAvailable = availability is ActivationAvailability.Available,
                    deeplinkUrl = (availability as? ActivationAvailability.Available)?.deeplinkUrl,
                )
            }
}
