/*
 * Holds one device's identity, download and upload consumption, icon and two display flags.
 */
package networkhealth

data class DeviceNetworkConsumptionDomainModel(
    val macAddress: String,
    val name: String,
    val downloadInMbs: Long,
    val uploadInMbs: Long,
    val icon: String,
    val isCurrentDevice: Boolean,
    val isDeviceDetailsAvailable: Boolean
)
