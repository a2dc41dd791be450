/*
 * Maps each lowercase wire string for a connection's physical medium to a Kotlin constant during
 * kotlinx.serialization encoding and decoding.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConnectionMediumApiModel {

    @SerialName("ethernet")
    ETHERNET,

    @SerialName("wifi")
    WIFI,

    @SerialName("moca")
    MOCA,

    @SerialName("unknown")
    UNKNOWN,
}
