package app.node.mapper2

import app.node.domain.NodesSummaryNodeDomainModel
import mapper.DomainMapper
import com.galdenix.wifi.domain.node.model.NodeModelType

/**
 * Only BrateLorHub counts as Ethernet; every other model type, including Other, is treated as
 * Wifi.
 */
class NodeTypeToHubTypeMapper : DomainMapper<NodeModelType, NodesSummaryNodeDomainModel.NodeType>() {
    override fun map(input: NodeModelType) = when (input) {
        NodeModelType.BrateLorHub -> NodesSummaryNodeDomainModel.NodeType.Ethernet
        else -> NodesSummaryNodeDomainModel.NodeType.Wifi
    }
}
