/*
 * Turns a person id string into a person assignment state.
 */
package app.device.mapper3

import app.device.details.PersonAssignmentState
import mapper.DomainMapper
class StringToConnectionMediumMapper : DomainMapper<String, PersonAssignmentState>() {

    override fun map(input: String) =
        if (input.isNotEmpty()) {
            PersonAssignmentState.Assigned(input)
        } else {
            PersonAssignmentState.PersonUnassigned
        }
}
