/*
 * Holds one device's usage row: identity, download and upload megabytes, icon and display flags.
 */
package app.networkusage

data class DeviceNetworkConsumptionPresentationModel(
    val macAddress: String,
    val name: String,
    val downloadInMegabytes: Long,
    val uploadInMegabytes: Long,
    val icon: String,
    val isCurrentDevice: Boolean,
    val isDeviceDetailsAvailable: Boolean
)
