package nodemapper

import app.node.NodeBlePairingPinDataModel
import app.node.domain.NodeBlePairingPinDomainModel
import mapper.DomainMapper

/** Maps a node's BLE pairing pin from the data model to the domain model. */
class NodeBlePairingPinDataToDomainModelMapper : DomainMapper<NodeBlePairingPinDataModel, NodeBlePairingPinDomainModel>() {
    override fun map(input: NodeBlePairingPinDataModel) = NodeBlePairingPinDomainModel(
        nodeId = input.nodeId,
        blePairingPin = input.blePairingPin
    )
}
