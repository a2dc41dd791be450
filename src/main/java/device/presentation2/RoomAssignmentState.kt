/*
 * Tracks whether a room is assigned; only the Assigned case carries the room id and name.
 */
package device.presentation2

sealed class RoomAssignmentState {
    object Unassigned : RoomAssignmentState()
    data class Assigned(val id: String, val roomName: String) : RoomAssignmentState()
}
