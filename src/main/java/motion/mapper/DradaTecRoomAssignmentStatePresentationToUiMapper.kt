package motion.mapper

import app.motion.presentation.RoomAssignmentState

/**
 * Written for the build from its caller (DradaTecRoomAssignmentUiStateMapper): a room assignment as the view model holds it to
 * the one the screen shows, as the motion device list maps it.
 */
class DradaTecRoomAssignmentStatePresentationToUiMapper {
    fun map(input: RoomAssignmentState): dradatec.RoomAssignmentState = when (input) {
        is RoomAssignmentState.Assigned -> dradatec.RoomAssignmentState.Assigned(id = input.id, roomName = input.roomName)
        RoomAssignmentState.Unassigned -> dradatec.RoomAssignmentState.Unassigned
    }
}
