package com.galdenix.onboarding.data.repository

import app.tracking.FeatureKey
import cloudconfig.CloudConfigurationAccessor
import sessionmodel.NodeSetupCapability
import sessionmodel.NodeSetupCapabilityDetails
import sessionrepository.NodeSetupCapabilityRepository

/**
 * Reads the node setup capabilities from the cloud configuration flags, on every call.
 */
class NodeSetupCapabilityDataRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : NodeSetupCapabilityRepository {

    override fun getNodeSetupCapability(): NodeSetupCapability =
        NodeSetupCapability(
            isModemOnboardingEnabled = cloudConfigurationAccessor.getBoolean(ModemOnboardingEnabledKey)
        )

    override fun getNodeSetupCapabilityDetails(): NodeSetupCapabilityDetails =
        NodeSetupCapabilityDetails(
            isNodeTypeSelectionEnabled = cloudConfigurationAccessor.getBoolean(NodeTypeSelectionEnabledKey)
        )

    /** Flag: the modem setup path is offered next to the pod path. */
    object ModemOnboardingEnabledKey : FeatureKey("modem_onboarding_enabled")

    /** Flag: the node type screen is shown before claiming a pod. */
    object NodeTypeSelectionEnabledKey : FeatureKey("node_type_selection_enabled")
}
