/*
 * Room without createdAt or nodes, keeping id, name, location and device collection.
 */
package room.update

data class RoomDataModel(
    val roomId: String,
    val roomName: String,
    val locationId: String,
    val devices: Collection<String>,
)
