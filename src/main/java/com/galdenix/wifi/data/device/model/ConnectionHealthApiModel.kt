/*
 * Serializable connection-health payload. When the key is absent, the nullable score defaults to
 * 0f. The nullable status is decoded from lowercase wire strings.
 */
package com.galdenix.wifi.data.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConnectionHealthApiModel(
    val score: Float? = 0f,
    val status: Status? = null
) {
    @Serializable
    enum class Status {
        @SerialName("excellent")
        EXCELLENT,

        @SerialName("good")
        GOOD,

        @SerialName("fair")
        FAIR,

        @SerialName("poor")
        POOR,

        @SerialName("calculating")
        CALCULATING,

        /**
         * The wire form is snake_case, so decoding matches only this exact lowercase string.
         */
        @SerialName("not_connected")
        NOT_CONNECTED,

        @SerialName("unknown")
        UNKNOWN
    }
}
