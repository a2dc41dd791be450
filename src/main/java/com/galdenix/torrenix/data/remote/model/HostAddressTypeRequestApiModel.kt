/*
 * Kind of host address, serialized as the lowercase strings ipv4 or ipv6.
 */
package com.galdenix.torrenix.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class HostAddressTypeRequestApiModel {
    @SerialName("ipv4")
    IPV4,

    @SerialName("ipv6")
    IPV6
}
