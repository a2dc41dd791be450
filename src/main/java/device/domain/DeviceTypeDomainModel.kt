/*
 * Links a MAC address to optional category, brand and model names plus steering state.
 */
package device.domain

import app.optional.Optional

data class DeviceTypeDomainModel(
    val macAddress: String,
    val category: Optional<String>,
    val brand: Optional<String>,
    val model: Optional<String>,
    val steering: SteeringState
)
