package app.motion.mapper

import app.mapping4.PresentationMapper
import app.motion.presentation.DeviceAssignmentState
import device.room.motion.PersonAssignmentState

class DradaTecRoomAssignmentDomainToPresentationMapper : PresentationMapper<Any, DeviceAssignmentState>() {

    /**
     * The input must be a PersonAssignmentState. The when has no else, so a new subtype has to be
     * added here.
     */
    override fun map(input: Any): DeviceAssignmentState =
        with (input as PersonAssignmentState) {
            when (this) {
                is PersonAssignmentState.PersonAssigned -> DeviceAssignmentState.Assigned(
                    personId = this.personId,
                    personName = this.personName,
                    avatarUrl = this.personImageUrl
                )
                // PersonUnassigned is matched by equality, not by type.
                PersonAssignmentState.PersonUnassigned -> DeviceAssignmentState.Unassigned
            }
        }

}
