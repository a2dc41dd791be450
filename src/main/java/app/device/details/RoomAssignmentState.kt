/*
 * Either no room is assigned, or Assigned holds the room's id and name.
 */
package app.device.details

sealed class RoomAssignmentState {

    object RoomUnassigned : RoomAssignmentState()

    data class Assigned(val id: String, val roomName: String) : RoomAssignmentState()
}
