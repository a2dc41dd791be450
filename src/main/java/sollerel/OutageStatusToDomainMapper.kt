/*
 * Maps the history filter tab to the outage period to load. The day filter maps to Last30Days and
 * the week filter maps to Yearly.
 */
package sollerel

import app.mapping4.PresentationMapper
import network.outage.FilterTab
import outage.presentation.SolleRelPeriod

class OutageStatusToDomainMapper : PresentationMapper<FilterTab, SolleRelPeriod>() {
    override fun map(input: FilterTab): SolleRelPeriod {
        return when (input) {
            FilterTab.HistoryFilterDay -> SolleRelPeriod.Last30Days
            FilterTab.HistoryFilterWeek -> SolleRelPeriod.Yearly
        }
    }
}
