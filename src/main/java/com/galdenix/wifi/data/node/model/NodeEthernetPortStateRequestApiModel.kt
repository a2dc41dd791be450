/*
 * Pairs a node id with the ethernet LAN mode requested for it.
 */
package com.galdenix.wifi.data.node.model

data class NodeEthernetPortStateRequestApiModel(
    val nodeId: String,
    val mode: NodeApiModel.EthernetLanApiModel,
)
