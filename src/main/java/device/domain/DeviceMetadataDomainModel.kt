/*
 * Groups a device's names, addresses, operating system and last-connection details, plus whether
 * it is stationary.
 */
package device.domain

data class DeviceMetadataDomainModel(
    val nodeName: String,
    val lastConnectionLocationName: String,
    val operatingSystemName: String,
    val dchpHostName: String,
    val ipAddress: String,
    val macAddress: String,
    val lastConnectedAtTimestamp: Long,
    val isStationary: Boolean
)
