/*
 * Request body for creating a person, serialized with kotlinx.serialization: nickname, image ID,
 * email, optional location, profile and permission, and the MAC addresses of the devices assigned
 * to that person.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property deviceMacAddresses is written under the JSON key "assignedDevices". Because
 * permission is marked Contextual, the Json instance must register a PermissionApiModel serializer
 * in its serializers module.
 */
@Serializable
data class CreatePersonApiModel(
    @SerialName("nickname")
    val nickname: String,
    @SerialName("imageId")
    val imageId: String,
    @SerialName("locationId")
    val locationId: String?,
    @SerialName("profile")
    val profile: ProfileApiModel?,
    @SerialName("assignedDevices")
    val deviceMacAddresses: List<String>,
    @SerialName("email")
    val email: String,
    @SerialName("permission")
    @Contextual
    val permission: PermissionApiModel?
) {
    /**
     * The empty companion object lets extension functions be declared on
     * CreatePersonApiModel.Companion.
     */
    companion object
}
