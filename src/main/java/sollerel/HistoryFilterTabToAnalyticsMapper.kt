package sollerel

import analytics.HistoryRange
import app.common.mapper2.UiMapper
import network.outage.FilterTab

/** The range a period tab of SolleRelHistoryFragment reports in HistoryRangeSelectedEvent. */
class HistoryFilterTabToAnalyticsMapper : UiMapper<FilterTab, HistoryRange>() {
    override fun mapInput(input: FilterTab): HistoryRange = when (input) {
        FilterTab.HistoryFilterDay -> HistoryRange.Last30DaysHistory.INSTANCE
        FilterTab.HistoryFilterWeek -> HistoryRange.YearHistory.INSTANCE
    }
}
