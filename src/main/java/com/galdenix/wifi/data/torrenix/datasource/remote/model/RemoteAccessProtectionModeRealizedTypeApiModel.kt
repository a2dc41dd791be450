/*
 * Names the protection modes the remote API can report as realized, each sent as the JSON name in
 * its SerialName; unlike the requested-mode enum, it has no auto value.
 */
package com.galdenix.wifi.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RemoteAccessProtectionModeRealizedTypeApiModel {
    @SerialName("enable")
    ENABLE,

    @SerialName("highRiskOnly")
    HIGH_RISK_ONLY,

    @SerialName("disable")
    DISABLE
}
