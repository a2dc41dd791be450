/*
 * A room assignment is either absent or given by a room id and a room name.
 */
package app.motion.presentation

sealed class RoomAssignmentState {
    object Unassigned : RoomAssignmentState()

    data class Assigned(
        val id: String,
        val roomName: String
    ) : RoomAssignmentState()
}
