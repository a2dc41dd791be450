/*
 * Enum whose constants encode and decode as the lowercase strings inbound, outbound, none and
 * bidirectional.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HostAddressDirection {
    @SerialName("inbound")
    INBOUND,

    @SerialName("outbound")
    OUTBOUND,

    @SerialName("none")
    NONE,

    @SerialName("bidirectional")
    BIDIRECTIONAL
}
