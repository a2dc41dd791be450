package sessionrepository

import sessionmodel.NodeSetupCapability
import sessionmodel.NodeSetupCapabilityDetails

/**
 * What the account may use to set up its first node: the modem path and the node type choice.
 */
interface NodeSetupCapabilityRepository {
    fun getNodeSetupCapability(): NodeSetupCapability

    fun getNodeSetupCapabilityDetails(): NodeSetupCapabilityDetails
}
