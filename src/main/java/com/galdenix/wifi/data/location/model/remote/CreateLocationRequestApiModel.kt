package com.galdenix.wifi.data.location.model.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateLocationRequestApiModel(
    val name: String,
    val profile: ProfileTypeApiModel,
)
