package sessionmodel

/**
 * What the account may do while setting up its first node.
 */
data class NodeSetupCapabilityResult(
    val nodeSetupCapability: NodeSetupCapability,
    val nodeSetupCapabilityDetails: NodeSetupCapabilityDetails
) {
    val isModemOnboardingEnabled: Boolean
        get() = nodeSetupCapability.isModemOnboardingEnabled

    val isNodeTypeSelectionEnabled: Boolean
        get() = nodeSetupCapabilityDetails.isNodeTypeSelectionEnabled
}
