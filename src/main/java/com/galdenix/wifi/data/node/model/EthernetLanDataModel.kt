/*
 * Holds one required ethernet port; decoding fails if it is missing.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class EthernetLanDataModel(
    val ethernetPort: NodeEthernetPortDataModel
)
