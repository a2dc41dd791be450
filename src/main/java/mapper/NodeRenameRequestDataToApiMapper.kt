package mapper

import node.model.NodeRenameRequestApiModel
import node.model.NodeRenameRequestDataModel

/** The rename body of a node: its new name as the node's nickname. */
class NodeRenameRequestDataToApiMapper : DomainMapper<NodeRenameRequestDataModel, NodeRenameRequestApiModel>() {
    override fun map(input: NodeRenameRequestDataModel): NodeRenameRequestApiModel =
        NodeRenameRequestApiModel(nickname = input.nodeName)
}
