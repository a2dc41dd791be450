/*
 * Either Assigned, with a room id and name, or the single Unassigned object.
 */
package device.room.motion

sealed class RoomAssignmentState {

    data class Assigned(
        val roomId: String,
        val roomName: String,
    ) : RoomAssignmentState()

    object Unassigned : RoomAssignmentState()
}
