/*
 * Serializable closed set of two cases: a singleton for an unknown cause, or a data class carrying
 * a free-text reason string.
 */
package com.galdenix.wifi.data.hardwarecapability.model

import kotlinx.serialization.Serializable

@Serializable
sealed class LocationCapabilityUnsupportedReasonDataModel {
    @Serializable
    object Unknown : LocationCapabilityUnsupportedReasonDataModel()

    @Serializable
    data class Reason(val reason: String) : LocationCapabilityUnsupportedReasonDataModel()
}
