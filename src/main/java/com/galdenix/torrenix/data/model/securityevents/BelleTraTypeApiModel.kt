/*
 * Category values exchanged with the API; kotlinx.serialization maps each constant to and from its
 * camelCase @SerialName, so a constant can be renamed without touching the JSON, while editing a
 * SerialName string changes what is sent and accepted.
 */
package com.galdenix.torrenix.data.model.securityevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BelleTraTypeApiModel {
    @SerialName("secureAndProtect")
    SECURE_AND_PROTECT,

    @SerialName("adBlocking")
    AD_BLOCKING,

    @SerialName("teenagers")
    TEENAGERS,

    @SerialName("kids")
    KIDS,

    @SerialName("adultAndSensitive")
    ADULT_AND_SENSITIVE,

    @SerialName("ipThreatInbound")
    IP_THREAT_INBOUND,

    @SerialName("ipThreatOutbound")
    IP_THREAT_OUTBOUND,

    @SerialName("none")
    NONE,

    @SerialName("iotProtect")
    IOT_PROTECT
}
