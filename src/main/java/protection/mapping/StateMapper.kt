/*
 * Builds a security event summary from a ProtectionStateInput. A Configured state becomes a Person
 * summary with the stored id, image URL and name, and Unset becomes a Location summary. Both take
 * the event count from the input rather than from the state.
 */
package protection.mapping

import app.common.mapper2.UiMapper
import app.security.summary.SecurityEventSummary
import protection.state.ProtectionState
import protection.state.ProtectionStateInput

class StateMapper : UiMapper<ProtectionStateInput, SecurityEventSummary>() {

    /**
     * The when over input.state must stay exhaustive, so a new ProtectionState subtype will not
     * compile until it gets a branch here.
     */
    override fun mapInput(input: ProtectionStateInput): SecurityEventSummary =
        when (val state = input.state) {
            is ProtectionState.Configured -> SecurityEventSummary.Person(
                profileImageUrl = state.profileImageUrl,
                personName = state.personName,
                eventCount = input.eventCount,
                id = state.personId
            )
            ProtectionState.Unset -> SecurityEventSummary.Location(
                eventCount = input.eventCount
            )
        }
}
