/*
 * Request body for quarantining a device by host name. The ttl and reason fields are optional and
 * default to null.
 */
package com.galdenix.common.data.torrenix.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class QuarantineDeviceRequestApiModel(
    @SerialName("fqdn")
    val hostName: String,
    @SerialName("ttl")
    val remainingTimeInMilliSeconds: Long? = null,
    @SerialName("reason")
    val reason: QuarantineDeviceReasonApiModel? = null
)
