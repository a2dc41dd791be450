/*
 * Describes one location as decoded from JSON by kotlinx.serialization. Only id and name are
 * required; absent keys fall back to read-only access, the AUTO profile, false flags and null
 * optional parts.
 */
package com.galdenix.wifi.data.location.model.remote

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
data class AllLocationApiModel(
    val id: String,
    val name: String,
    val accessType: AccessTypeApiModel = AccessTypeApiModel.READ_ONLY,
    val serviceLevel: LocationApiModel.ServiceLevelApiModel? = null,
    val profile: ProfileTypeApiModel = ProfileTypeApiModel.AUTO,
    val partnerId: String? = null,
    val isUpriseLocation: Boolean = false,
    val isFlexLocation: Boolean = false,
    val summary: SummaryApiModel? = null,
) {
    /**
     * Each constant is read from and written as the lowercase string in its SerialName.
     */
    @Serializable
    enum class AccessTypeApiModel {
        @SerialName("admin")
        ADMIN,

        @SerialName("readonly")
        READ_ONLY,

        @SerialName("owner")
        OWNER,
    }

    /**
     * onboardedAt is marked Contextual, so decoding needs a LocalDateTime serializer registered in
     * the serializers module; it stays null when the key is absent.
     */
    @Serializable
    data class DetailedSummaryApiModel(
        val wifiNetworkProvisioned: Boolean,
        // The package-level SummaryApiModel, not the nested one below
        val onboardingStatus: com.galdenix.wifi.data.location.model.remote.SummaryApiModel.OnBoardingStatus,
        val gatewayConnectionState: com.galdenix.wifi.data.location.model.remote.SummaryApiModel.ConnectionState,
        @Contextual
        val onboardedAt: LocalDateTime? = null,
    )

    /**
     * detailedSummary is read from the key "summary", so the JSON nests summary inside summary.
     */
    @Serializable
    data class SummaryApiModel(
        @SerialName("summary")
        val detailedSummary: DetailedSummaryApiModel? = null,
        val ispSpeedTestConfiguration: LocationApiModel.IspSpeedTestConfiguration? = null
    )
}
