/*
 * Inverse of RoomAssignmentPresentationToUiMapper: Unassigned stays Unassigned and a room keeps
 * its id, so the two mappers must change together.
 */
package app.mapping.livemotion

import app.mapping4.PresentationMapper
import app.motion2.RoomAssignment
import presentation.livemotion.RoomAssignment as RoomAssignmentUiModel

class RoomAssignmentUiToPresentationMapper :
    PresentationMapper<RoomAssignmentUiModel, RoomAssignment>() {

    override fun map(input: RoomAssignmentUiModel): RoomAssignment {
        return when (input) {
            RoomAssignmentUiModel.Unassigned -> RoomAssignment.Unassigned
            is RoomAssignmentUiModel.Room -> RoomAssignment.Room(id = input.id)
        }
    }
}
