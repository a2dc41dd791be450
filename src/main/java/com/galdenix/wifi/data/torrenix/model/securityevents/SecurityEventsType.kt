/*
 * Categories of security events, encoded and decoded by kotlinx serialization through each
 * camel-case SerialName, so changing a SerialName changes the accepted text.
 */
package com.galdenix.wifi.data.torrenix.model.securityevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SecurityEventsType {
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

    @SerialName("workAppropriate")
    WORK_APPROPRIATE,

    @SerialName("ipThreatInbound")
    IP_THREAT_INBOUND,

    @SerialName("ipThreatOutbound")
    IP_THREAT_OUTBOUND,

    @SerialName("anomaly")
    ANOMALY,

    /**
     * NONE has its own serial name, so it is a value that decodes like any other.
     */
    @SerialName("none")
    NONE
}
