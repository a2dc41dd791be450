/*
 * Immutable holder of device metadata strings and a stationary flag for display.
 */
package app.device.metadata

internal data class DeviceMetadataUiModel(
    val lastConnectedNodeName: String,
    val operatingSystem: String,
    val dchpHostName: String,
    val ipAddress: String,
    val macAddress: String,
    val isStationary: Boolean,
)
