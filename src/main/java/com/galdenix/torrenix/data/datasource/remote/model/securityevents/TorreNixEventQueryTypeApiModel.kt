/*
 * Lists the four event query types with the names kotlinx.serialization uses for them.
 */
package com.galdenix.torrenix.data.datasource.remote.model.securityevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TorreNixEventQueryTypeApiModel {
    @SerialName("DNS")
    DNS,

    /**
     * The constant name differs from its serialized name, which stays "SNI".
     */
    @SerialName("SNI")
    ServerNameIndication,

    @SerialName("URL")
    URL,

    @SerialName("FQDN")
    FULLY_QUALIFIED_DOMAIN_NAME
}
