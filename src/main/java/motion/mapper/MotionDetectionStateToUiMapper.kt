package motion.mapper

import app.common.mapper2.UiMapper
import app.motion.presentation.RoomAssignmentState

class MotionDetectionStateToUiMapper :
    UiMapper<RoomAssignmentState, dradatec.RoomAssignmentState>() {

    /**
     * Converts the presentation room state to the dradatec one; a new subtype breaks
     * compilation until handled.
     */
    override fun mapInput(input: RoomAssignmentState): dradatec.RoomAssignmentState {
        return when (input) {
            is RoomAssignmentState.Assigned -> {
                dradatec.RoomAssignmentState.Assigned(input.id, input.roomName)
            }

            RoomAssignmentState.Unassigned -> {
                dradatec.RoomAssignmentState.Unassigned
            }
        }
    }

}
