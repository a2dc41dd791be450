/*
 * Pairs a node id with the Ethernet port mode requested for it.
 */
package node.model

import com.galdenix.wifi.data.node.model.NodeEthernetPortModeDataModel

data class NodeEthernetPortStateRequestDataModel(
    val nodeId: String,
    val mode: NodeEthernetPortModeDataModel
)
