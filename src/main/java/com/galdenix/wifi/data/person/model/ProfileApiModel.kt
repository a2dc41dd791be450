/*
 * Defines the profile type as it appears in serialized data, mapping each lowercase wire string to
 * an enum constant through kotlinx.serialization.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileApiModel(
    val type: Type
) {

    @Serializable
    enum class Type {
        @SerialName("employee")
        EMPLOYEE,

        @SerialName("kid")
        KID,

        @SerialName("teen")
        TEEN,

        @SerialName("adult")
        ADULT,

        @SerialName("senior")
        SENIOR,

        @SerialName("household")
        HOUSEHOLD,

        /**
         * Unlike the other tags, this one is uppercase, so only the exact text "UNKNOWN" decodes
         * to it.
         */
        @SerialName("UNKNOWN")
        UNKNOWN
    }
}
