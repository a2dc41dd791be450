/*
 * Tells whether a location capability type is supported and, if not, why, using a serializable
 * sealed class whose two variants both carry that type.
 */
package com.galdenix.wifi.data.hardwarecapability.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class LocationCapabilityDataModel(open val capabilityType: LocationCapabilityTypeDataModel) {
    @Serializable
    data class Supported(
        @SerialName("supportedCapabilityType")
        override val capabilityType: LocationCapabilityTypeDataModel
    ) : LocationCapabilityDataModel(capabilityType)

    /**
     * Unlike Supported, this variant adds a reason and stores the type under a different
     * serialized key name.
     */
    @Serializable
    data class Unsupported(
        val unsupportedReason: LocationCapabilityUnsupportedReasonDataModel,
        @SerialName("unsupportedCapabilityType")
        override val capabilityType: LocationCapabilityTypeDataModel
    ) : LocationCapabilityDataModel(capabilityType)
}
