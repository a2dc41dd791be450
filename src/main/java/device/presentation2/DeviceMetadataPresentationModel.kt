/*
 * Holds a device's connection metadata as one immutable value; lastConnectedAtTimestamp is a raw
 * Long, not a formatted date.
 */
package device.presentation2

data class DeviceMetadataPresentationModel(
    val lastConnectedNodeName: String,
    val operatingSystem: String,
    val dchpHostName: String,
    val ipAddress: String,
    val macAddress: String,
    val lastConnectedAtTimestamp: Long,
    val isStationary: Boolean,
)
