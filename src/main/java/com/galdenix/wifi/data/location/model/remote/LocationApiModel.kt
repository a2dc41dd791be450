/*
 * Models a location as returned by the remote API for kotlinx.serialization decoding. Fields with
 * defaults may be absent from the JSON, the keys "uprise" and "flex" fill the two boolean flags,
 * and onboardedAt can only be decoded if the Json instance registers a contextual LocalDateTime
 * serializer.
 */
package com.galdenix.wifi.data.location.model.remote

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationApiModel(
    val id: String,
    val name: String,
    val serviceLevel: ServiceLevelApiModel? = null,
    val summary: SummaryApiModel? = null,
    val profile: ProfileTypeApiModel = ProfileTypeApiModel.AUTO,
    val partnerId: String? = null,
    val ispSpeedTestConfiguration: IspSpeedTestConfiguration? = null,
    @SerialName("uprise")
    val isUpriseLocation: Boolean = false,
    @SerialName("flex")
    val isFlexLocation: Boolean = false,
    @Contextual
    val onboardedAt: LocalDateTime? = null
) {

    @Serializable
    data class ServiceLevelApiModel(
        val auto: Boolean,
        val status: ServiceLevelsApiModel,
    )

    @Serializable
    @Suppress("unused")
    enum class ServiceLevelsApiModel {
        /**
         * Constants match the SerialName strings on the wire, such as "basicService" for BASIC,
         * not their Kotlin names; any other status string fails decoding.
         */
        @SerialName("fullService")
        FULL,

        @SerialName("basicService")
        BASIC,

        @SerialName("noService")
        NO_SERVICE,

        @SerialName("none")
        NONE,
    }

    @Serializable
    data class IspSpeedTestConfiguration(
        val enable: Boolean,
    )
}
