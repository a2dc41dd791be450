/*
 * Pairs a node id with the new name as two plain strings.
 */
package node.model

data class NodeRenameRequestDataModel(
    val nodeId: String,
    val nodeName: String
)
