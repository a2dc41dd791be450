/*
 * Turns a domain port-state request into its data model. The node id is kept as is, and the mode
 * is converted with the injected mapper's toData method. The output type is the input type of
 * NodeEthernetPortModeDataToApiMapper2.
 */
package app.node.mapper2

import util.reflect.DataMapper
import node.model.NodeEthernetPortStateRequestDataModel
import app.node.domain.NodeEthernetPortStateRequestDomainModel

class NodeEthernetPortModeDomainToDataMapper(
    private val nodeEthernetPortModeDomainToDataMapper: NodeEthernetPortModeStateToDataMapper
) :
    DataMapper<NodeEthernetPortStateRequestDomainModel, NodeEthernetPortStateRequestDataModel>() {
    override fun mapToData(input: NodeEthernetPortStateRequestDomainModel) =
        NodeEthernetPortStateRequestDataModel(
            nodeId = input.nodeId,
            mode = nodeEthernetPortModeDomainToDataMapper.toData(input.mode)
        )
}
