/*
 * Pairs a node id with the Ethernet port mode requested for it.
 */
package app.node.domain

data class NodeEthernetPortStateRequestDomainModel(
    val nodeId: String,
    val mode: NodeEthernetPortMode
)
