/*
 * Maps the domain range to a month selection. A month range keeps its month, while the year range
 * means no month is selected.
 */
package app.usage.presentation

import app.sollerel.domain.SolleRelRange
import outage.presentation.SolleRelMonthSelection
import app.mapping4.PresentationMapper

class EventRangeToPresentationMapper : PresentationMapper<SolleRelRange, SolleRelMonthSelection>() {

    override fun map(input: SolleRelRange): SolleRelMonthSelection {
        return when (input) {
            is SolleRelRange.Month -> SolleRelMonthSelection.Month(input.outageMonth)
            SolleRelRange.Year -> SolleRelMonthSelection.Unselected
        }
    }
}
