/*
 * Same three serial strings as the configuration enum, but with constant names that mirror them.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RemoteAccessProtectionModeRealizedTypeApiModel {

    @SerialName("enable")
    ENABLE,

    @SerialName("highRiskOnly")
    HIGH_RISK_ONLY,

    @SerialName("disable")
    DISABLE;
}
