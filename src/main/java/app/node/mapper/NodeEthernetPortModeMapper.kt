/*
 * Converts a presentation request to change a node's Ethernet port state into its domain form. It
 * keeps the node id and hands the mode conversion to the injected
 * EthernetPortModePresentationMapper.
 */
package app.node.mapper

import app.model.NodeEthernetPortStateRequestPresentationModel
import app.node.domain.NodeEthernetPortStateRequestDomainModel
import mapper.DomainMapper
import javax.inject.Inject

class NodeEthernetPortModeMapper @Inject constructor(
    private val nodeEthernetPortModePresentationToDomainMapper: EthernetPortModePresentationMapper
) : DomainMapper<NodeEthernetPortStateRequestPresentationModel, NodeEthernetPortStateRequestDomainModel>() {

    override fun map(input: NodeEthernetPortStateRequestPresentationModel) =
        NodeEthernetPortStateRequestDomainModel(
            input.nodeId,
            nodeEthernetPortModePresentationToDomainMapper.toDomain(input.mode)
        )

}
