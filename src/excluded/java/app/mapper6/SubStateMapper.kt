/*
 * Turns an Availability into a PersonSecurityEventsSummaryState, carrying the event count of an
 * AvailableState into Available.
 */
package app.mapper6

import app.mapping4.PresentationMapper
import app.lanreria.Availability
import security.PersonSecurityEventsSummaryState

class SubStateMapper : PresentationMapper<Availability, PersonSecurityEventsSummaryState>() {

    override fun map(input: Availability): PersonSecurityEventsSummaryState {
        // The when is an expression, so it must be exhaustive; a new Availability subtype needs
        // its own branch here.
        return when (input) {
            is Availability.AvailableState -> {
                PersonSecurityEventsSummaryState.Available(input.eventCount)
            }
        }
    }
}
