/*
 * Wraps the remote-access protection configuration as a request body.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The configuration is encoded under the JSON key "mode", not its Kotlin name.
 */
@Serializable
data class RemoteAccessProtectionSettingsRequestApiModel(
    @SerialName("mode") val configuration: RemoteAccessProtectionConfigurationApiModel
)
