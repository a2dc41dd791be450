/*
 * A node-discovery outcome that carries only the ID of the node concerned.
 */
package app.nodes.discovery

data class NodeClaimedByAnotherUser(val nodeId: String) : NodeDiscoveryResult()
