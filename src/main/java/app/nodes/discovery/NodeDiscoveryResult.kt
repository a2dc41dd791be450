/*
 * Node-discovery outcomes: progress with the nodes seen so far and how many remain, or completion
 * with the seen nodes, a maximum-reached flag and support information.
 */
package app.nodes.discovery

import app.node.domain.NodeDomainModel
import support.SupportInformationDomainModel

sealed class NodeDiscoveryResult {
    data class LookingForNodes(
        val seenNodes: Collection<NodeDomainModel>,
        val remainingNumberOfNodesToBeSeen: Int,
    ) : NodeDiscoveryResult()

    data class AllNodesFound(
        val seenNodes: Collection<NodeDomainModel>,
        val isMaximumNumberOfNodesReached: Boolean,
        val supportInformation: SupportInformationDomainModel,
    ) : NodeDiscoveryResult()
}
