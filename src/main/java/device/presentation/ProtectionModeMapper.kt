/*
 * Maps a person-domain Outcome to the app access level shown for that person.
 */
package device.presentation

import app.household.presentation.AppAccess
import app.mapping4.PresentationMapper
import person.domain.Outcome

class ProtectionModeMapper : PresentationMapper<Outcome, AppAccess>() {
    /**
     * Any Outcome that is not Pending, Failed or Cancelled falls to DataUsageUnknown.
     */
    override fun map(input: Outcome): AppAccess = when (input) {
        is Outcome.Pending -> AppAccess.Admin
        is Outcome.Failed -> AppAccess.ReadOnly
        is Outcome.Cancelled -> AppAccess.Owner
        else -> AppAccess.DataUsageUnknown
    }
}
