/*
 * Turns a security event summary into a protection state: a Location summary becomes Unset, and a
 * Person summary becomes Configured with the person's id, image URL and name, while its event
 * count is dropped.
 */
package protection.mapping

import app.mapping4.PresentationMapper
import app.security.summary.SecurityEventSummary
import protection.state.ProtectionState

class InputMapper : PresentationMapper<SecurityEventSummary, ProtectionState>() {
    override fun map(input: SecurityEventSummary): ProtectionState =
        when (input) {
            is SecurityEventSummary.Location -> ProtectionState.Unset
            is SecurityEventSummary.Person -> ProtectionState.Configured(
                personId = input.id,
                profileImageUrl = input.profileImageUrl,
                personName = input.personName
            )
        }
}
