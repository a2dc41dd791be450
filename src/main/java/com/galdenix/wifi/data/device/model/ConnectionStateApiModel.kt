/*
 * Maps the lowercase wire values connected, disconnected and unavailable to these constants in
 * both directions during kotlinx serialization.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConnectionStateApiModel {
    @SerialName("connected")
    CONNECTED,
    @SerialName("disconnected")
    DISCONNECTED,
    @SerialName("unavailable")
    UNAVAILABLE
}
