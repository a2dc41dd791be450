/*
 * Decodes a location's capability status from JSON: key disabled becomes isUnsupported, and an
 * absent reason leaves unsupportedReason null.
 */
package hardware.capability.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityApiModel")
data class LocationCapabilityApiModel(
    @SerialName("disabled")
    val isUnsupported: Boolean,
    @SerialName("reason")
    val unsupportedReason: String? = null,
)
