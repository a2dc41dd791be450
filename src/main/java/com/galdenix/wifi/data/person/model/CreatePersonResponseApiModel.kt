/*
 * Response body decoded after a person is created. It has the same fields as the create request,
 * but id and the assigned device list default to null when absent, and email may be null.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, a response missing the key for nickname, imageId, locationId,
 * profile, email or permission fails to decode, because those fields have no defaults.
 */
@Serializable
data class CreatePersonResponseApiModel(
    @SerialName("id")
    val id: String? = null,
    @SerialName("nickname")
    val nickname: String,
    @SerialName("imageId")
    val imageId: String,
    @SerialName("locationId")
    val locationId: String?,
    @SerialName("profile")
    val profile: ProfileApiModel?,
    @SerialName("assignedDevices")
    val deviceMacAddresses: List<String>? = null,
    @SerialName("email")
    val email: String?,
    @SerialName("permission")
    @Contextual
    val permission: PermissionApiModel?
) {
    /**
     * The empty companion object lets extension functions be declared on this type.
     */
    companion object
}
