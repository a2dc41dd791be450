/*
 * Builds the gateway's summary domain model from its node details plus two values supplied from
 * elsewhere: the LTE activation filter and the people capability. The LTE gateway state is derived
 * by the injected NodeLteStateToDomainMapper from the gateway's model and that filter, and the
 * other fields are copied.
 */
package app.node.mapper2

import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import mapper.DomainMapper
import app.domain.ActivationFilter
import app.node.domain.NodesSummaryGatewayDomainModel
import app.node.domain.PeopleCapability

class GatewayDetailsToDomainMapper(
    val nodeModelTypeToLteGatewayStateDataToDomainMapper: NodeLteStateToDomainMapper
) : DomainMapper<GatewayDetailsToDomainMapper.MapperInput, NodesSummaryGatewayDomainModel>() {

    /**
     * id, name, connected device count and the residential-gateway flag come straight from the
     * details; only lteGatewayState needs the delegate, which gets the model type together with
     * input.lteState.
     */
    override fun map(input: MapperInput): NodesSummaryGatewayDomainModel {
        val gatewayDetails = input.gatewayDetails
        return NodesSummaryGatewayDomainModel(
            id = gatewayDetails.id,
            name = gatewayDetails.name,
            connectedDevicesCount = gatewayDetails.totalConnectedDevices,
            peopleCapability = input.peopleCapability,
            lteGatewayState = nodeModelTypeToLteGatewayStateDataToDomainMapper.map(
                NodeLteStateToDomainMapper.MapperInput(
                    gatewayModelType = gatewayDetails.model,
                    lteState = input.lteState
                )
            ),
            isResidentialGateway = gatewayDetails.isResidentialGateway
        )
    }

    /**
     * Bundles the node details with the LTE filter and people capability, which
     * NodeDetailsDataModel does not hold, so that map can take a single input.
     */
    data class MapperInput(
        val gatewayDetails: NodeDetailsDataModel,
        val lteState: ActivationFilter,
        val peopleCapability: PeopleCapability
    )
}
