/*
 * Reasons for quarantining a device, serialized as the lowercase strings trust and fixed.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class QuarantineDeviceReasonApiModel {
    @SerialName("trust")
    TRUST,

    @SerialName("fixed")
    FIXED
}
