/*
 * Assembles the whole nodes summary for display. Counts and the last optimization time pass
 * straight through, while gateways and nodes are mapped by the injected mappers and then ordered.
 */
package app.network.mapping

import app.mapping4.PresentationMapper
import app.node.domain.NodesSummaryDomainModel
import nodes.summary.presentation.ConnectionStrengthPresentationModel as ConnectionStrength
import nodes.summary.presentation.NodesSummaryGatewayPresentationModel
import nodes.summary.presentation.NodesSummaryPresentationModel

class GatewayPresentationModelMapper(
        private val gatewayPresentationModelMapper: GatewayMapper,
        private val nodesPresentationMapper: NodesMapper
) : PresentationMapper<NodesSummaryDomainModel, NodesSummaryPresentationModel>() {
    /**
     * Gateways are sorted ascending and then reversed, which puts residential gateways first, then
     * more connected devices first, with ties ordered by name A to Z. Nodes rely on stable
     * sorting: the second sort moves residential nodes to the front but keeps the first sort's
     * online-before-Offline order within each group.
     */
    override fun map(input: NodesSummaryDomainModel) = NodesSummaryPresentationModel(
            input.nodesCount,
            input.connectedDevicesCount,
            input.onlineDevicesCount,
            input.gatewayNodes.map(gatewayPresentationModelMapper::toPresentation)
                    .sortedWith(compareBy<NodesSummaryGatewayPresentationModel> { it.isResidentialGateway }
                            .thenBy { it.connectedDevicesCount }
                            .thenByDescending { it.name })
                    .reversed(),
            input.nodes.map(nodesPresentationMapper::toPresentation)
                    .sortedBy { it.strengthType == ConnectionStrength.Offline }
                    .sortedByDescending { it.isResidentialGateway },
            input.lastNetworkOptimizationTime
    )
}
