/*
 * Represents why a capability is unsupported, as a closed serializable set: either an unknown
 * cause or a reason given as text.
 */
package com.galdenix.common.data.location.capabilities.model

import kotlinx.serialization.Serializable

@Serializable
sealed class LocationCapabilityUnsupportedReasonDataModel {
    @Serializable
    object Unknown : LocationCapabilityUnsupportedReasonDataModel()

    /**
     * Being a data class, two instances with the same reason text are equal.
     */
    @Serializable
    data class Reason(val reason: String) : LocationCapabilityUnsupportedReasonDataModel()
}
