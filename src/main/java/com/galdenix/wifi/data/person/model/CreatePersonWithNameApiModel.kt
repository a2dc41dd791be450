/*
 * Serializable request body for creating a named person. The id, email and profile have defaults,
 * and the secondary constructor always passes a null id and keeps the adult profile.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization's default Json settings, fields still at their default values are
 * left out of the encoded output.
 */
@Serializable
data class CreatePersonWithNameApiModel(
    val id: String? = null,
    val nickname: String,
    val imageId: String,
    val permission: PermissionApiModel,
    val email: String = "",
    val profile: ProfileApiModel = ProfileApiModel(ProfileApiModel.Type.ADULT),
) {
    // Creates a person without an id, using the default adult profile
    constructor(nickname: String, imageId: String, permission: PermissionApiModel, email: String) : this(
        id = null,
        nickname = nickname,
        imageId = imageId,
        permission = permission,
        email = email,
    )
}
