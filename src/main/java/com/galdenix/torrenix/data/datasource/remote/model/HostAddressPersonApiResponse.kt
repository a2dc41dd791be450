/*
 * Wraps one required security policy, decoded from the securityPolicy key as the aliased
 * HostAddressActionApiResponse type.
 */
package com.galdenix.torrenix.data.datasource.remote.model

import kotlinx.serialization.Serializable
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressActionApiResponse as PolicyResponse

@Serializable
data class HostAddressPersonApiResponse(
    val securityPolicy: PolicyResponse
)
