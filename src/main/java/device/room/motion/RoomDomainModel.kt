/*
 * Holds a room's id, name, location id and device strings; only roomId can be reassigned.
 */
package device.room.motion

data class RoomDomainModel(
    var roomId: String,
    val roomName: String,
    val locationId: String,
    val devices: Collection<String>,
)
