/*
 * Converts a device assignment state to a person assignment state, copying id, name and image URL
 * when assigned.
 */
package motion.mapper

import app.common.mapper2.UiMapper
import app.motion.presentation.DeviceAssignmentState
import dradatec.PersonAssignmentState

class MotionStatusToUiMapper :
    UiMapper<DeviceAssignmentState, PersonAssignmentState>() {

    override fun mapInput(input: DeviceAssignmentState): PersonAssignmentState {
        // Used as an expression without else, so every DeviceAssignmentState case must appear
        // here.
        return when (input) {
            is DeviceAssignmentState.Assigned -> {
                PersonAssignmentState.Assigned(input.id, input.name, input.imageUrl)
            }

            DeviceAssignmentState.Unassigned -> {
                PersonAssignmentState.Unassigned
            }
        }
    }

}
