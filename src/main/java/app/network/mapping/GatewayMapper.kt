/*
 * Builds the gateway summary shown in the UI from the domain gateway. Id, name, connected device
 * count and residential flag are copied, while people capability and LTE state go through the two
 * injected mappers.
 */
package app.network.mapping

import app.mapping4.PresentationMapper
import app.node.domain.NodesSummaryGatewayDomainModel
import nodes.summary.presentation.NodesSummaryGatewayPresentationModel

class GatewayMapper(
        private val lteGatewayStateDomainToPresentationMapper: LteGatewayStateMapper,
        private val peopleCapabilityDomainToPresentationMapper: PeopleCapabilityMapper
) : PresentationMapper<NodesSummaryGatewayDomainModel, NodesSummaryGatewayPresentationModel>() {
    /**
     * Arguments are positional, so their order must match the presentation model's constructor
     * parameters.
     */
    override fun map(input: NodesSummaryGatewayDomainModel) = NodesSummaryGatewayPresentationModel(
            input.id,
            input.name,
            input.connectedDevicesCount,
            peopleCapabilityDomainToPresentationMapper.toPresentation(input.peopleCapability),
            lteGatewayStateDomainToPresentationMapper.toPresentation(input.lteGatewayState),
            input.isResidentialGateway
    )
}
