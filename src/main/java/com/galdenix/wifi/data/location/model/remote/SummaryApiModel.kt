/*
 * Serializable summary combining whether WiFi is provisioned, an onboarding stage and the
 * gateway's connection state; both nested enums decode from fixed JSON strings set by SerialName.
 */
package com.galdenix.wifi.data.location.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SummaryApiModel(
    val wifiNetworkProvisioned: Boolean,
    val onboardingStatus: OnBoardingStatus,
    val gatewayConnectionState: ConnectionState
) {
    @Serializable
    enum class OnBoardingStatus {
        /**
         * Wire values here are PascalCase, unlike ConnectionState's lowercase ones.
         */
        @SerialName("OnboardingComplete")
        ON_BOARDING_COMPLETE,

        @SerialName("NotificationAccepted")
        NOTIFICATION_ACCEPTED,

        @SerialName("PodsAdded")
        PODS_ADDED,

        @SerialName("FirmwareUpgrade")
        FIRMWARE_UPGRADE,

        @SerialName("unknown")
        UNKNOWN
    }

    @Serializable
    enum class ConnectionState {

        @SerialName("connected")
        CONNECTED,

        @SerialName("disconnected")
        DISCONNECTED
    }
}
