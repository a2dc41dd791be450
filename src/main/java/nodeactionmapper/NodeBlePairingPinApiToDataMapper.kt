package nodeactionmapper

import app.node.NodeBlePairingPinDataModel
import node.model.NodeBlePairingPinResponseApiModel
import util.reflect.DataMapper

/** Maps the cloud's BLE pairing pin answer, with the node it was asked for, to the data model. */
class NodeBlePairingPinApiToDataMapper :
    DataMapper<NodeBlePairingPinApiToDataMapper.Input, NodeBlePairingPinDataModel>() {

    data class Input(
        val data: NodeBlePairingPinResponseApiModel,
        val nodeId: String
    )

    override fun mapToData(input: Input) = NodeBlePairingPinDataModel(
        nodeId = input.nodeId,
        blePairingPin = input.data.blePairingPin
    )
}
