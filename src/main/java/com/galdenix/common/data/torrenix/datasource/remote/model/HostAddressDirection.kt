/*
 * Lowercase wire values for entry direction. In the repository's add and remove, only INBOUND and
 * OUTBOUND are routed; the other two throw.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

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
