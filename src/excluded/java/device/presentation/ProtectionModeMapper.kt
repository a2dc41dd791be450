package device.presentation

import app.household.presentation.AppAccess
import app.mapping4.PresentationMapper
import person.domain.Outcome

class ProtectionModeMapper : PresentationMapper<Outcome, AppAccess>() {
    override fun map(input: Outcome): AppAccess = when (input) {
        Outcome.Pending -> AppAccess.Pending
        Outcome.Failed -> AppAccess.Failed
        Outcome.Cancelled -> AppAccess.Cancelled
        // A succeeded outcome maps to DataUsageUnknown, not to a distinct success state.
        Outcome.Succeeded -> AppAccess.DataUsageUnknown
    }
}
