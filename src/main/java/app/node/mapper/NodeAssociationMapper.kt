/*
 * Turns one device-to-node association into a node list entry.
 */
package app.node.mapper

import app.device.details.DeviceNodeAssociation
import app.mapping4.PresentationMapper
import app.model.NodeItem

class NodeAssociationMapper : PresentationMapper<NodeAssociationMapper.MapperInput, NodeItem>() {
    override fun map(input: MapperInput): NodeItem {
        // A Parent passes true and keeps its residential gateway flag; a Child always passes false
        // for both.
        return when (val nodeAssociation = input.nodeAssociation) {
            is DeviceNodeAssociation.Parent -> NodeItem.Node(
                nodeAssociation.nickname,
                true,
                input.drawNode,
                nodeAssociation.isResidentialGateway)
            is DeviceNodeAssociation.Child -> NodeItem.Node(nodeAssociation.nickname, false, input.drawNode, false)
        }
    }

    /**
     * The caller decides drawNode; NodeDetailsMapper sets it only for the first association.
     */
    data class MapperInput(val nodeAssociation: DeviceNodeAssociation, val drawNode: Boolean)
}
