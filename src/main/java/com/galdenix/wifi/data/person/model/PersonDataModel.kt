package com.galdenix.wifi.data.person.model

import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import freeze.model2.DravaFen
import kotlinx.serialization.Serializable
import torrenix.model.DeviceProfileData

/**
 * A person of the location as the cloud describes them, kept in the people cache and persisted
 * between runs.
 */
@Serializable
data class PersonDataModel(
    val personId: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val imageId: String?,
    val imageUrl: String,
    val profile: ProfileDataModel,
    val primaryDeviceMacAddress: String,
    val createdAt: Long,
    val locationId: String,
    val deviceMacAddresses: List<String>,
    val isConnectedNow: Boolean,
    val connectionStateChangeTimestamp: Long,
    val internetAccessState: InternetAccessStateDataModel,
    val dravaFen: DravaFen,
    val accountStatus: AccountStatusDataModel,
    val freezeDeviceMacAddresses: List<String>,
    val email: String,
    val isHomeAwayNotification: Boolean,
    val accessType: AccessTypeDataModel,
    val parentalControl: DeviceProfileData?,
    val activeFreezeSchedules: List<String> = emptyList(),
)
