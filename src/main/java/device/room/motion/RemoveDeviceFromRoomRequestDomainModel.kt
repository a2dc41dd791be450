/*
 * Identifies the device by MAC address and the room by name, not by id.
 */
package device.room.motion

data class RemoveDeviceFromRoomRequestDomainModel(
    val deviceMacAddress: String,
    val roomName: String,
)
