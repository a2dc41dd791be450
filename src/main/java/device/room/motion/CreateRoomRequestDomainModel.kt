/*
 * Holds a room name and a collection of device MAC addresses for creating a room.
 */
package device.room.motion

data class CreateRoomRequestDomainModel(
    val roomName: String,
    val deviceMacAddresses: Collection<String>,
)
