/*
 * Host address kinds. HOST_DOMAIN_NAME travels as "fqdn", while the IP constants use short
 * lowercase names.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HostAddressTypeData {
    @SerialName("ipv4")
    IP_V4,

    @SerialName("ipv6")
    IP_V6,

    @SerialName("fqdn")
    HOST_DOMAIN_NAME
}
