package nodemapper

import domain.rename.NodeRenameRequestDomainModel
import domainconversion.DomainToDataMapper
import node.model.NodeRenameRequestDataModel

/** Maps a rename request onto its data model: the node is named by its serial number (its id). */
class NodeRenameRequestDomainToDataModelMapper :
    DomainToDataMapper<NodeRenameRequestDomainModel, NodeRenameRequestDataModel>() {
    override fun mapToData(input: NodeRenameRequestDomainModel) = NodeRenameRequestDataModel(
        nodeId = input.serialNumber,
        nodeName = input.nodeName
    )
}
