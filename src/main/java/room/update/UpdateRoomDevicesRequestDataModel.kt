/*
 * Pairs a room, named by roomId, with the device collection to send for it.
 */
package room.update

data class UpdateRoomDevicesRequestDataModel(
    val roomId: String,
    val newDevices: Collection<String>,
)
