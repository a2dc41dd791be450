package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.Serializable

/** The body that takes a host off a quarantined device's blocked list (what QuarantineDeviceRequestDataToApiMapper builds). */
@Serializable
data class QuarantineDeviceRemoteRequest(
    val hostName: String,
    val remainingTimeFrame: Long? = null,
    val quarantineReason: QuarantineDeviceReasonApiModel? = null,
)
