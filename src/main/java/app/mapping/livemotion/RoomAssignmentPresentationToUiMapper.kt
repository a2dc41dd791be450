/*
 * Maps the presentation room assignment to the UI model case by case, keeping the room id; the
 * when has no else branch, so a new case must be handled here before it compiles.
 */
package app.mapping.livemotion

import app.common.mapper2.UiMapper
import app.motion2.RoomAssignment
import presentation.livemotion.RoomAssignment as RoomAssignmentUiModel

class RoomAssignmentPresentationToUiMapper :
    UiMapper<RoomAssignment, RoomAssignmentUiModel>() {

    override fun mapInput(input: RoomAssignment): RoomAssignmentUiModel {
        return when (input) {
            RoomAssignment.Unassigned -> RoomAssignmentUiModel.Unassigned
            is RoomAssignment.Room -> RoomAssignmentUiModel.Room(id = input.id)
        }
    }
}
