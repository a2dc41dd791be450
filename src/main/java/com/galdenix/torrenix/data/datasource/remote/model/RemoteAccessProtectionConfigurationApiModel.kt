/*
 * Enum mapping the serial strings enable, highRiskOnly and disable onto constants whose Kotlin
 * names differ from them.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RemoteAccessProtectionConfigurationApiModel {
    @SerialName("enable")
    EnabledBlockAllConnections,

    @SerialName("highRiskOnly")
    EnabledBlockHighRiskConnections,

    @SerialName("disable")
    Disabled,
}
