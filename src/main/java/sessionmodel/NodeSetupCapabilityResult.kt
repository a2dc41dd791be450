package sessionmodel

/**
 * What the account may do while setting up its first node.
 */
data class NodeSetupCapabilityResult(
    val isNodeTypeSelectionEnabled: Boolean
)
