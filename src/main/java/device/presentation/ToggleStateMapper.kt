/*
 * Maps a person-domain Choice to an enabled or disabled toggle.
 */
package device.presentation

import app.household.presentation.ToggleState
import app.mapping4.PresentationMapper
import person.domain.Choice

class ToggleStateMapper : PresentationMapper<Choice, ToggleState>() {
    /**
     * Only Choice.First enables; every other Choice gives Disabled.
     */
    override fun map(input: Choice): ToggleState = when (input) {
        is Choice.First -> ToggleState.Enabled
        else -> ToggleState.Disabled
    }
}
