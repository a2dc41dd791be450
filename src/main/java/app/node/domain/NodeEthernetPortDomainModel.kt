/*
 * Wraps a single Ethernet port mode in a value type.
 */
package app.node.domain

data class NodeEthernetPortDomainModel(
    val mode: NodeEthernetPortMode
)
