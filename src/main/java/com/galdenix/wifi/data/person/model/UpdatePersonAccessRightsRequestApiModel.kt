/*
 * Request body that pairs a person's id with access rights, which are serialized under the JSON
 * key "permission".
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePersonAccessRightsRequestApiModel(
    val personId: String,
    @SerialName("permission")
    val accessRights: PersonAccessRightsApiModel,
)
