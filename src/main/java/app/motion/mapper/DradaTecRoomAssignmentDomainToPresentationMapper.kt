/*
 * Translates a domain PersonAssignmentState into the presentation DeviceAssignmentState. Assigned
 * carries personId, personName and personImageUrl across as id, name and imageUrl.
 */
package app.motion.mapper

import app.mapping4.PresentationMapper
import app.motion.presentation.DeviceAssignmentState
import device.room.motion.PersonAssignmentState

class DradaTecRoomAssignmentDomainToPresentationMapper : PresentationMapper<Any, DeviceAssignmentState>() {

    override fun map(input: Any): DeviceAssignmentState =
        with (input as PersonAssignmentState) {
            // This when is an expression with no else branch, so a new PersonAssignmentState
            // variant stops it compiling until that variant is mapped.
            when (this) {
                is PersonAssignmentState.Assigned -> DeviceAssignmentState.Assigned(
                    id = this.personId,
                    name = this.personName,
                    imageUrl = this.personImageUrl
                )
                // Unassigned is matched by equality, not by type.
                PersonAssignmentState.Unassigned -> DeviceAssignmentState.Unassigned
            }
        }

}
