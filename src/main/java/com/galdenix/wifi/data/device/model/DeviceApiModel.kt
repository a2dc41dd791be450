/*
 * Holds the kotlinx.serialization models that a device JSON record decodes into, with nested types
 * for access mode, network type and protection settings. SerialName annotations map JSON keys or
 * enum strings to different Kotlin names, and defaults fill in keys that are absent. The two
 * LocalDateTime fields are Contextual, so the Json instance must register a serializer for that
 * type, or encoding and decoding fails.
 */
package com.galdenix.wifi.data.device.model

import com.galdenix.wifi.data.quarantine.model.QuarantineApiModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import wifi.data.freeze.DeviceApiTimeoutInfo
import kotlinx.datetime.LocalDateTime

/**
 * Only the "mac" key must be present. Any other missing key takes its default, so channel becomes
 * 0 and medium becomes UNKNOWN rather than null. vapType is the one var and can be changed after
 * decoding.
 */
@Serializable
data class DeviceApiModel(
    @SerialName("mac") val macAddress: String,
    val name: String? = null,
    val hostName: String? = null,
    val icon: String? = null,
    val iconV2: String? = null,
    val networkId: String? = null,
    val ip: String? = null,
    val ipv6: List<String>? = null,
    val nickname: String? = null,
    @Contextual val connectionStateChangeAt: LocalDateTime? = null,
    @Contextual val firstConnectedAt: LocalDateTime? = null,
    val channel: Int? = 0,
    val freqBand: String? = null,
    val medium: ConnectionMediumApiModel? = ConnectionMediumApiModel.UNKNOWN,
    val roomId: String? = null,
    val connectionState: ConnectionStateApiModel? = null,
    val health: ConnectionHealthApiModel? = null,
    val keyId: Int? = null,
    val personId: String? = null,
    val locallyAdministeredMac: Boolean? = null,
    val category: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val kind: DeviceKindApiModel? = null,
    @SerialName("customType") val type: DeviceCategoryApiModel? = null,
    val networkAccess: NetworkAccessApiModel? = null,
    @SerialName("osName") val operatingSystemName: String? = null,
    @SerialName("leafToRoot") val nodeAssociation: List<LeafToRootApiModel>? = null,
    val quarantine: QuarantineApiModel? = null,
    val freeze: DeviceApiTimeoutInfo? = null,
    val plumeTypeIdentified: Boolean = false,
    val customerTypeIdentified: Boolean = false,
    val brabeTecType: BrabeTecType? = null,
    var vapType: String? = null,
    @SerialName("ohp") val miroNex: MiroNexApiModel? = null,
    val steering: DeviceSteeringApiModel? = null,
    val mobileAppDeviceUuid: String? = null
) {

    // Required makes the "mode" key mandatory when decoding despite its AUTO default, and it is
    // always written when encoding.
    @Serializable
    class NetworkAccessApiModel(
        @Required val mode: NetworkAccessMode = NetworkAccessMode.AUTO,
        val modeRealized: NetworkAccessModeRealized? = null,
        val groupIds: List<String>? = null
    )

    // Under the default Json configuration, a string other than the four listed fails decoding.
    @Serializable
    enum class BrabeTecType {
        @SerialName("home")
        HOME,
        @SerialName("guests")
        GUEST,
        @SerialName("internetAccessOnly")
        INTERNET_ONLY,
        @SerialName("unknown")
        UNKNOWN
    }

    // The JSON key "notifications" maps to notificationSettings, and "disableMobilizeSdk" maps to
    // disableMobolizeSdk.
    @Serializable
    data class MiroNexApiModel(
        val capable: Boolean = false,
        val protectionState: ProtectionStateApiModel? = null,
        @SerialName("notifications") val notificationSettings: MiroNexNotificationSettings? = null,
        @SerialName("disableMobilizeSdk") val disableMobolizeSdk: Boolean = false,
        val uuid: String = ""
    )

    @Serializable
    data class MiroNexNotificationSettings(
        val deviceLeavesHome: Boolean = false,
        val deviceReturnsHome: Boolean = false,
        val protectionStateChangedNotificationsEnabled: Boolean = false
    )

    @Serializable
    enum class NetworkAccessMode {
        @SerialName("approved")
        APPROVED,

        @SerialName("blocked")
        BLOCKED,

        @SerialName("auto")
        AUTO
    }

    // Without SerialName annotations this enum is read and written by its constant names, so the
    // JSON must hold "APPROVED" or "BLOCKED" exactly.
    enum class NetworkAccessModeRealized {
        APPROVED,
        BLOCKED
    }

}
