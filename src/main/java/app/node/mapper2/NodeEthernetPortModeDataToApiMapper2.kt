/*
 * Turns a port-state request data model into its API model. The node id is copied as is, and only
 * the mode is converted, through the toApiModel method of the injected
 * NodeEthernetPortModeDataToApiMapper.
 */
package app.node.mapper2

import com.galdenix.wifi.data.node.model.NodeEthernetPortStateRequestApiModel
import node.model.NodeEthernetPortStateRequestDataModel
import util.reflect.DataMapper

class NodeEthernetPortModeDataToApiMapper2(
    private val nodeEthernetPortModeDataToApiMapper: NodeEthernetPortModeDataToApiMapper
) :
    DataMapper<NodeEthernetPortStateRequestDataModel, NodeEthernetPortStateRequestApiModel>() {
    override fun mapToData(input: NodeEthernetPortStateRequestDataModel) =
        NodeEthernetPortStateRequestApiModel(
            nodeId = input.nodeId,
            mode = nodeEthernetPortModeDataToApiMapper.toApiModel(input.mode)
        )
}
