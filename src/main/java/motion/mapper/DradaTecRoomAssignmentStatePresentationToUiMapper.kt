package motion.mapper

import app.motion.presentation.RoomAssignmentState

/**
 * A room assignment as the view model holds it to the one the screen shows (DradaTecRoomAssignmentUiStateMapper), as the
 * motion device list maps it.
 */
class DradaTecRoomAssignmentStatePresentationToUiMapper {
    fun map(input: RoomAssignmentState): dradatec.RoomAssignmentState = when (input) {
        is RoomAssignmentState.Assigned -> dradatec.RoomAssignmentState.Assigned(id = input.id, roomName = input.roomName)
        RoomAssignmentState.Unassigned -> dradatec.RoomAssignmentState.Unassigned
    }
}
