/*
 * Models a room assignment as either a room with an id or no room.
 */
package app.device.models

sealed class RoomState {
    data class Room(val id: String) : RoomState()
    object NoRoom: RoomState()
}
