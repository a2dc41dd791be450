/*
 * Serializable body holding a location name and its profile type.
 */
package com.galdenix.wifi.data.location.model.remote

import kotlinx.serialization.Serializable

@Serializable
data class CreateLocationRequestApiModel(
    val name: String,
    val profile: ProfileTypeApiModel,
)
