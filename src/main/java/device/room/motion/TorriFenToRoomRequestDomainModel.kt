/*
 * Pairs a collection of device MAC addresses with a single room name.
 */
package device.room.motion

data class TorriFenToRoomRequestDomainModel(
    val deviceMacAddresses: Collection<String>,
    val roomName: String,
)
