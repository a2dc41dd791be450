/*
 * Holds the decoded internet section: the download speed becomes null when absent, while a missing
 * status fails decoding.
 */
package com.galdenix.wifi.data.flex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InternetApiModel(
    @SerialName("downloadSpeed")
    val downloadSpeedBitsPerSecond: Double? = null,
    @SerialName("status")
    val connectionStatus: ConnectionStatusApiModel,
)
