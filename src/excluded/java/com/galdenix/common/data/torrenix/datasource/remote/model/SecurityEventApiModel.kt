/*
 * Defines the JSON shape of one security event from the remote API: an event type, a creation time
 * and a payload of optional details. The nested enums map wire strings to constants through
 * @SerialName. Because createdAt is @Contextual, decoding needs a serializer for k_2 in the
 * serializers module that the Json instance uses.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import za1.k_2

@Serializable
data class SecurityEventApiModel(
    val eventType: SecurityEventTypeApi,
    @Contextual
    val createdAt: k_2,
    val eventData: SecurityEventDataApiModel
) {
    /**
     * Every field is nullable and defaults to null, so a payload may hold any subset of these
     * keys. Note that riskScore arrives as a String, not a number.
     */
    @Serializable
    class SecurityEventDataApiModel(
        val ipaddress: String? = null,
        val mac: String? = null,
        val fqdn: String? = null,
        val topLevelDomain: String? = null,
        val reason: String? = null,
        val categoryId: Int? = null,
        val sourceCategoryId: Int? = null,
        val source: String? = null,
        val riskScore: String? = null,
        val latitude: Float? = null,
        val longitude: Float? = null,
        val queryType: SecurityEventQueryTypeApi? = null,
        val city: String? = null,
        val country: String? = null,
        val state: String? = null
    )

    @Serializable
    enum class SecurityEventQueryTypeApi {
        DNS,
        @SerialName(value = "SNI")
        ServerNameIndication,
        URL
    }

    @Serializable
    enum class SecurityEventTypeApi {
        /**
         * Matching is exact and case-sensitive, so "iotProtect" and the dotted "IoTProtect.*"
         * names are distinct keys, and an unlisted string matches no constant.
         */
        @SerialName(value = "workAppropriate")
        WORK_APPROPRIATE,
        @SerialName(value = "adBlocking")
        AD_BLOCKING,
        @SerialName(value = "adultAndSensitive")
        ADULT,
        @SerialName(value = "adolescent")
        ADOLESCENT,
        @SerialName(value = "kidsAndTeenagers")
        KIDS_AND_TEENAGERS,
        @SerialName(value = "teenagers")
        TEENAGERS,
        @SerialName(value = "kids")
        KIDS,
        @SerialName(value = "secureAndProtect")
        SECURE_AND_PROTECT,
        @SerialName(value = "iotProtect")
        IOT_PROTECT,
        @SerialName(value = "IoTProtect.blacklistedAnomalyRollback")
        IOT_PROTECT_BLACKLISTED_ROLLBACK,
        @SerialName(value = "IoTProtect.whitelistedAnomaly")
        IOT_PROTECT_WHITELISTED_ANOMALY,
        @SerialName(value = "IoTProtect.blacklistedAnomaly")
        IOT_PROTECT_BLACKLISTED_ANOMALY,
        /**
         * This constant has no IOT_PROTECT prefix, yet it maps to an "IoTProtect." wire name.
         */
        @SerialName(value = "IoTProtect.rolledbackAnomaly")
        ANOMALY_ROLLEDBACK,
        @SerialName(value = "anomaly")
        ANOMALY,
        @SerialName(value = "SecureAndProtect.inboundIpBlocked")
        INBOUND_IP_BLOCKED,
        @SerialName(value = "SecureAndProtect.outboundIpBlocked")
        OUTBOUND_IP_BLOCKED,
    }
}
