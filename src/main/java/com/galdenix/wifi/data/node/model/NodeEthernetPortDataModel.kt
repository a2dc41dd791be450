/*
 * Serializable holder for one ethernet port's mode, via kotlinx.serialization.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class NodeEthernetPortDataModel(
    val mode: NodeEthernetPortModeDataModel
)
