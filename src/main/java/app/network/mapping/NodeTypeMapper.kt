/*
 * Maps how a node connects to its display role: Ethernet nodes become Primary and Wi-Fi nodes
 * become Secondary. A new domain node type breaks compilation until a case is added.
 */
package app.network.mapping

import app.mapping4.PresentationMapper
import app.node.domain.NodesSummaryNodeDomainModel
import nodes.summary.presentation.NodesSummaryNodePresentationModel

class NodeTypeMapper : PresentationMapper<NodesSummaryNodeDomainModel.NodeType, NodesSummaryNodePresentationModel.NodeType>() {
    override fun map(input: NodesSummaryNodeDomainModel.NodeType) = when (input) {
        NodesSummaryNodeDomainModel.NodeType.Ethernet -> NodesSummaryNodePresentationModel.NodeType.Primary
        NodesSummaryNodeDomainModel.NodeType.Wifi -> NodesSummaryNodePresentationModel.NodeType.Secondary
    }
}
