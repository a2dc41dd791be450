/*
 * Serializable network protocol choices mapped to the API strings tcp+udp, tcp and udp.
 */
package com.galdenix.common.data.advancedsettings.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NetworkProtocolApiModel {
    @SerialName("tcp+udp") TCP_AND_UDP,
    @SerialName("tcp") TCP,
    @SerialName("udp") UDP,
}
