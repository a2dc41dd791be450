package sessionmodel

/**
 * Whether the first node may be set up through the internet provider's modem as well as a pod.
 */
data class NodeSetupCapability(
    val isModemOnboardingEnabled: Boolean
)

/**
 * Whether the user chooses the node type (with or without power cable) before claiming it.
 */
data class NodeSetupCapabilityDetails(
    val isNodeTypeSelectionEnabled: Boolean
)
