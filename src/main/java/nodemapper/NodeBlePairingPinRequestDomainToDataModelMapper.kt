package nodemapper

import app.node.NodeBlePairingPinRequestDataModel
import domainconversion.DomainToDataMapper

/** Maps the node id and its BLE pairing token onto the pairing pin request data model. */
class NodeBlePairingPinRequestDomainToDataModelMapper :
    DomainToDataMapper<NodeBlePairingPinRequestDomainToDataModelMapper.MapperInput, NodeBlePairingPinRequestDataModel>() {

    data class MapperInput(
        val nodeId: String,
        val blePairingToken: String
    )

    override fun mapToData(input: MapperInput) = NodeBlePairingPinRequestDataModel(
        nodeId = input.nodeId,
        blePairingToken = input.blePairingToken
    )
}
