/*
 * Pairs a node's serial number with the name it should be given.
 */
package domain.rename

data class NodeRenameRequestDomainModel(
    val serialNumber: String,
    val nodeName: String
)
