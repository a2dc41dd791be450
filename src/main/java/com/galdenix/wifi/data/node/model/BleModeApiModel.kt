/*
 * Holds one mutable mode value that kotlinx.serialization reads and writes.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BleModeApiModel(
    var mode: Mode
) {

    /**
     * The JSON carries the lowercase SerialName strings, not the constant names.
     */
    @Serializable
    enum class Mode {
        @SerialName("on")
        ON,
        @SerialName("off")
        OFF,
        @SerialName("wps")
        WPS,
        @SerialName("connectable")
        CONNECTABLE
    }

}
