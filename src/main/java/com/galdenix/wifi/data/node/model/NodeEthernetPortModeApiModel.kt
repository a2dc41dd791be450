/*
 * Maps the serialized strings auto, enable and disable to the three port modes.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NodeEthernetPortModeApiModel {
    @SerialName("auto")
    AUTO,

    @SerialName("enable")
    ENABLED,

    @SerialName("disable")
    DISABLED
}
