/*
 * Describes one security event as it is decoded with kotlinx.serialization: a type tag, a
 * timestamp and a payload object. The type and query kind are enums matched against fixed wire
 * strings, while every payload field is optional.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/**
 * createdAt is Contextual, so the serializer must register one for LocalDateTime.
 */
@Serializable
data class SecurityEventApiModel(
    val eventType: SecurityEventTypeApi,
    @Contextual
    val createdAt: LocalDateTime,
    val eventData: SecurityEventDataApiModel
) {

    /**
     * All fields are nullable with null defaults, so any key missing from the payload decodes as
     * null rather than failing; being a plain class, it gets no generated equals or toString.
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
    enum class SecurityEventTypeApi {
        /**
         * Matching uses these exact, case-sensitive strings, not the constant names:
         * "adultAndSensitive" decodes to ADULT, and a dotted name such as
         * "IoTProtect.whitelistedAnomaly" is one whole string. With default Json settings, an
         * unlisted value fails decoding.
         */
        @SerialName("workAppropriate")
        WORK_APPROPRIATE,

        @SerialName("adBlocking")
        AD_BLOCKING,

        @SerialName("adultAndSensitive")
        ADULT,

        @SerialName("adolescent")
        ADOLESCENT,

        @SerialName("kidsAndTeenagers")
        KIDS_AND_TEENAGERS,

        @SerialName("teenagers")
        TEENAGERS,

        @SerialName("kids")
        KIDS,

        @SerialName("secureAndProtect")
        SECURE_AND_PROTECT,

        @SerialName("iotProtect")
        IOT_PROTECT,

        @SerialName("IoTProtect.blacklistedAnomalyRollback")
        IOT_PROTECT_BLACKLISTED_ROLLBACK,

        @SerialName("IoTProtect.whitelistedAnomaly")
        IOT_PROTECT_WHITELISTED_ANOMALY,

        @SerialName("IoTProtect.blacklistedAnomaly")
        IOT_PROTECT_BLACKLISTED_ANOMALY,

        @SerialName("IoTProtect.rolledbackAnomaly")
        ANOMALY_ROLLEDBACK,

        @SerialName("anomaly")
        ANOMALY,

        @SerialName("SecureAndProtect.inboundIpBlocked")
        INBOUND_IP_BLOCKED,

        @SerialName("SecureAndProtect.outboundIpBlocked")
        OUTBOUND_IP_BLOCKED
    }

    @Serializable
    enum class SecurityEventQueryTypeApi {
        DNS,

        /**
         * DNS and URL carry no SerialName, so their wire strings are the constant names
         * themselves, whereas "SNI" maps to ServerNameIndication.
         */
        @SerialName("SNI")
        ServerNameIndication,

        URL
    }
}
