/*
 * Maps the two lower-case JSON status strings, "connected" and "disconnected", onto these enum
 * constants.
 */
package com.galdenix.wifi.data.flex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ConnectionStatusApiModel {
    @SerialName("connected")
    CONNECTED,

    @SerialName("disconnected")
    DISCONNECTED
}
