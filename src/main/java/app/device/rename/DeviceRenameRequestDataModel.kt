/*
 * Pairs a device's MAC address with the name it should be given.
 */
package app.device.rename

data class DeviceRenameRequestDataModel(val macAddress: String, val newName: String)
