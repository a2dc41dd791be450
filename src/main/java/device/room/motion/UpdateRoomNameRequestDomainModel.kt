/*
 * Identifies a room by its id and carries the new name for it.
 */
package device.room.motion

data class UpdateRoomNameRequestDomainModel(
    val roomId: String,
    val newName: String,
)
