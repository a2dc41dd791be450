package com.galdenix.wifi.data.person.model

import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.torrenix.model.SecurityPolicy
import devicetimeout.DeviceApiTimeoutInfo
import freeze.model2.DravaFenApiModel
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

/** A person of the location as the cloud's persons endpoint sends it. */
@Serializable
data class PersonApiModel(
    @SerialName("id") val personId: String,
    @SerialName("nickname") val name: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val imageId: String? = null,
    val profile: ProfileApiModel,
    @SerialName("primaryDevice") val primaryDeviceMacAddress: String? = null,
    @Contextual val createdAt: LocalDateTime,
    val locationId: String,
    val devices: List<DeviceApiModel> = emptyList(),
    val connectionState: ConnectionStateApiModel? = null,
    @Contextual val connectionStateChangeAt: LocalDateTime? = null,
    @SerialName("freeze") val timeoutInfo: DeviceApiTimeoutInfo? = null,
    val dravaFen: DravaFenApiModel? = null,
    val email: String? = null,
    val homeAwayNotification: Boolean? = null,
    val permission: PersonAccessRightsApiModel,
    val deviceProfile: SecurityPolicy = SecurityPolicy(),
)
