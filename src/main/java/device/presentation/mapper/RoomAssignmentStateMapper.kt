/*
 * Maps room assignment to presentation: an assigned state keeps its id and room name, and any
 * other state falls through the else branch to Unassigned.
 */
package device.presentation.mapper

import app.mapping4.PresentationMapper
import device.presentation2.RoomAssignmentState

class RoomAssignmentStateMapper : PresentationMapper<app.device.details.RoomAssignmentState, RoomAssignmentState>() {

    override fun map(input: app.device.details.RoomAssignmentState) =
        when (input) {
            is app.device.details.RoomAssignmentState.Assigned -> RoomAssignmentState.Assigned(
                input.id,
                input.roomName
            )
            else -> RoomAssignmentState.Unassigned
        }
}
