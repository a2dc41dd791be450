/*
 * A room placement: either a room identified by id, or unassigned.
 */
package app.motion2

sealed class RoomAssignment {
    data class Room(val id: String) : RoomAssignment()
    object Unassigned : RoomAssignment()
}
