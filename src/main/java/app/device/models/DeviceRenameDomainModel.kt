/*
 * Pairs a device's MAC address with the name it should be renamed to.
 */
package app.device.models

data class DeviceRenameDomainModel(
    val macAddress: String,
    val newName: String
)
