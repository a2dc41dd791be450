/*
 * Request body for a person's email, permission and profile by id. The permission uses a
 * contextual serializer, which the Json configuration's serializers module must supply.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePersonEmailAndPermissionRequestApiModel(
    val id: String, val email: String, @Contextual val permission: PermissionApiModel, val profile: ProfileApiModel
)
