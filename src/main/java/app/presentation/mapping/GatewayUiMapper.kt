/*
 * Turns a gateway presentation model into its UI model. Two of the fields are handed to helpers:
 * people names go to PeopleCapabilityUiMapper and LTE state to LteGatewayStateUiMapper.
 * GatewaySummaryUiMapper calls it once for each gateway node.
 */
package app.presentation.mapping

import app.common.mapper2.UiMapper
import app.nodes.summary.NodesSummaryGatewayUiModel
import nodes.summary.presentation.NodesSummaryGatewayPresentationModel

class GatewayUiMapper(
    private val lteGatewayStatePresentationToUiMapper: LteGatewayStateUiMapper,
    private val peopleCapabilityPresentationToUiMapper: PeopleCapabilityUiMapper
) : UiMapper<NodesSummaryGatewayPresentationModel, NodesSummaryGatewayUiModel>() {

    override fun mapInput(input: NodesSummaryGatewayPresentationModel): NodesSummaryGatewayUiModel {
        // id, name and isResidentialGateway pass through unchanged. connectedDevicesCount is
        // renamed to connectedDeviceCount.
        return NodesSummaryGatewayUiModel(
            id = input.id,
            name = input.name,
            connectedDeviceCount = input.connectedDevicesCount,
            primaryDevicesPeopleNames = peopleCapabilityPresentationToUiMapper.map(input.primaryDevicesPeopleNames),
            lteGatewayState = lteGatewayStatePresentationToUiMapper.map(input.lteGatewayState),
            isResidentialGateway = input.isResidentialGateway
        )
    }
}
