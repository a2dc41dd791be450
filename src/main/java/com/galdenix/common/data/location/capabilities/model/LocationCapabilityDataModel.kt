/*
 * Describes whether a location capability is supported, as a serializable sealed hierarchy where
 * both cases carry the capability type and Unsupported also carries a reason.
 */
package com.galdenix.common.data.location.capabilities.model

/**
 * Being sealed, each instance is encoded polymorphically with a class discriminator telling
 * Supported from Unsupported.
 */
@kotlinx.serialization.Serializable
sealed class LocationCapabilityDataModel(open val capabilityType: LocationCapabilityTypeDataModel) {

    @kotlinx.serialization.Serializable
    data class Supported(
        // Serialized next to the base class's "capabilityType" field under its own name
        @kotlinx.serialization.SerialName("supportedCapabilityType")
        override val capabilityType: LocationCapabilityTypeDataModel
    ) : LocationCapabilityDataModel(capabilityType)

    /**
     * Mirrors Supported but adds the reason, and writes its capability type under
     * "unsupportedCapabilityType".
     */
    @kotlinx.serialization.Serializable
    data class Unsupported(
        val unsupportedReason: LocationCapabilityUnsupportedReasonDataModel,
        @kotlinx.serialization.SerialName("unsupportedCapabilityType")
        override val capabilityType: LocationCapabilityTypeDataModel
    ) : LocationCapabilityDataModel(capabilityType)
}
