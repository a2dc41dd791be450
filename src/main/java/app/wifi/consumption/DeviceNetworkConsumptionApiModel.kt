/*
 * Serialized per-device traffic entry; download and upload may be absent, defaulting to null.
 */
package app.wifi.consumption

import kotlinx.serialization.Serializable

@Serializable
data class DeviceNetworkConsumptionApiModel(
    val mac: String,
    val name: String,
    val download: Float? = null,
    val upload: Float? = null,
    val icon: String,
)
