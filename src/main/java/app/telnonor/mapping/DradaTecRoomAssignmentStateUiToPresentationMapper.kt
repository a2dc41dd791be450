/*
 * Converts the dradatec room-assignment state into the presentation RoomAssignmentState: an
 * assigned state keeps its id and room name, and unassigned maps to the presentation's unassigned
 * object.
 */
package app.telnonor.mapping

import app.mapping4.PresentationMapper
import app.motion.presentation.RoomAssignmentState

class DradaTecRoomAssignmentStateUiToPresentationMapper : PresentationMapper<dradatec.RoomAssignmentState, RoomAssignmentState>() {
    override fun map(input: dradatec.RoomAssignmentState): RoomAssignmentState {
        return when (input) {
            is dradatec.RoomAssignmentState.Assigned -> RoomAssignmentState.Assigned(input.id, input.roomName)
            dradatec.RoomAssignmentState.Unassigned -> RoomAssignmentState.Unassigned
        }
    }
}
