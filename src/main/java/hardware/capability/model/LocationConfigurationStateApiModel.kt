/*
 * Wraps one required LocationStateApiModel under the JSON key state, so decoding fails when that
 * key is missing.
 */
package hardware.capability.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.hardwarecapability.model.LocationConfigurationStateApiModel")
data class LocationConfigurationStateApiModel(
    val state: LocationStateApiModel,
)
