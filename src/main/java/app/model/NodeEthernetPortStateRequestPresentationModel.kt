/*
 * Says which Ethernet port mode should be requested for a given node.
 */
package app.model

data class NodeEthernetPortStateRequestPresentationModel(
    val nodeId: String,
    val mode: EthernetPortMode,
)
