/*
 * Builds the per-node summary for display, copying id, name, connected devices and residential
 * flag while the injected mappers convert node type and connection strength.
 */
package app.network.mapping

import app.mapping4.PresentationMapper
import app.node.domain.NodesSummaryNodeDomainModel
import nodes.summary.presentation.NodesSummaryNodePresentationModel

class NodesMapper(
        private val nodeTypeDomainToPresentationModelMapper: NodeTypeMapper,
        private val connectionStrengthPresentationMapper: ConnectionStrengthMapper
) : PresentationMapper<NodesSummaryNodeDomainModel, NodesSummaryNodePresentationModel>() {
    /**
     * The strength mapped here is the value GatewayPresentationModelMapper checks against Offline
     * when it orders nodes.
     */
    override fun map(input: NodesSummaryNodeDomainModel) = NodesSummaryNodePresentationModel(
            input.id,
            input.name,
            nodeTypeDomainToPresentationModelMapper.toPresentation(input.type),
            input.connectedDevices,
            connectionStrengthPresentationMapper.toPresentation(input.strengthType),
            input.isResidentialGateway
    )
}
