/*
 * Plain, non-serializable form of a room-creation request, holding a name and devices.
 */
package room.update

data class CreateRoomRequestDataModel(
    val roomName: String,
    val devices: Collection<String>,
)
