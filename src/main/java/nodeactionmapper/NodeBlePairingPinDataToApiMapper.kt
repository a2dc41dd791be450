package nodeactionmapper

import apimapping.DataToApiMapper
import app.node.NodeBlePairingPinRequestDataModel
import node.model.NodeBlePairingPinRequestApiModel

/** Maps the BLE pairing pin request onto the API model, field for field. */
class NodeBlePairingPinDataToApiMapper :
    DataToApiMapper<NodeBlePairingPinRequestDataModel, NodeBlePairingPinRequestApiModel>() {
    override fun toApi(input: NodeBlePairingPinRequestDataModel) = NodeBlePairingPinRequestApiModel(
        nodeId = input.nodeId,
        blePairingToken = input.blePairingToken
    )
}
