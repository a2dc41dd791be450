/*
 * Holds only a device's MAC address, icon resource name and display name.
 */
package device.room.motion

data class UnassignedStationaryDradaTecDomainModel(
    val macAddress: String,
    val iconResourceName: String,
    val deviceName: String,
)
