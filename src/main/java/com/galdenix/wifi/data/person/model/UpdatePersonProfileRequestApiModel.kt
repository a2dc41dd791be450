/*
 * Request body that pairs a person's id with a profile.
 */
package com.galdenix.wifi.data.person.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePersonProfileRequestApiModel(
    val personId: String,
    val profile: ProfileApiModel,
)
