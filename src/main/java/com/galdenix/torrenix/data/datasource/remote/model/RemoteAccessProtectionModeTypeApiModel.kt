/*
 * Same enable, highRiskOnly and disable strings as the realized enum, plus auto as a fourth value.
 */
package com.galdenix.torrenix.data.datasource.remote.model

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
    DISABLE;
}
