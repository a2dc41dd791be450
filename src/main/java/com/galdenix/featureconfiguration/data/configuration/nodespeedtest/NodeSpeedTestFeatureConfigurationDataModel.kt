/*
 * Sets up the node speed test feature the same way with its own key and state type, so each
 * resolveState call builds a new NodeSpeedTestFeatureStateDataModel from the inherited helpers.
 */
package com.galdenix.featureconfiguration.data.configuration.nodespeedtest

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import determinative.IFeatureCapabilityPresentationMapper as PresentationMapper
import app.tracking.FeatureKey
import app.model2.NodeSpeedTestFeatureStateDataModel

data class NodeSpeedTestFeatureConfigurationDataModel(
    val capabilityDeterminative: PresentationMapper,
) : FeatureConfigurationDataModel<NodeSpeedTestFeatureStateDataModel>(capabilityDeterminative) {
    override val noKey: FeatureKey = NodeSpeedTestKey

    /**
     * Arguments are evaluated in written order, so determineCapability finishes before
     * getCapabilities starts, and because this function suspends it can only be called from a
     * coroutine.
     */
    override suspend fun resolveState(): NodeSpeedTestFeatureStateDataModel {
        return NodeSpeedTestFeatureStateDataModel(
            state = determineCapability(),
            capabilities = getCapabilities()
        )
    }

    object NodeSpeedTestKey : FeatureKey("is_node_speedtest_disabled")
}
