/*
 * Identifies a room by id, with its new name and device MAC addresses.
 */
package room.update

data class UpdateRoomRequestDataModel(
    val roomId: String,
    val roomName: String,
    val deviceMacAddresses: Collection<String>
)
