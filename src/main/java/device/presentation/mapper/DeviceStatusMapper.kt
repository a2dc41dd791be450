/*
 * Maps a person assignment state to its presentation form: an assigned state carries the person's
 * name across, and the unassigned object maps to UnassignedPerson.
 */
package device.presentation.mapper

import app.device.details.PersonAssignmentState
import app.mapping4.PresentationMapper
import device.presentation2.PersonAssignment

class DeviceStatusMapper : PresentationMapper<
        PersonAssignmentState, PersonAssignment>() {
    override fun map(
        input: PersonAssignmentState
    ) = when (input) {
        is PersonAssignmentState.Assigned -> PersonAssignment.AssignedPerson(input.personName)
        PersonAssignmentState.PersonUnassigned -> PersonAssignment.UnassignedPerson
    }
}
