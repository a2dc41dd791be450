/*
 * Names the protection modes in the API model, auto included, each serialized under the JSON name
 * given by its SerialName annotation.
 */
package com.galdenix.wifi.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RemoteAccessProtectionModeTypeApiModel {

    @SerialName("auto")
    AUTO,

    @SerialName("enable")
    ENABLE,

    @SerialName("highRiskOnly")
    HIGH_RISK_ONLY,

    @SerialName("disable")
    DISABLE
}
