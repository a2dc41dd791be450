package sollerel

import app.common.mapper2.UiMapper
import network.outage.FilterTab
import network.outage.GraphType

/**
 * The graph shown under a period tab of SolleRelHistoryFragment: the outage counts for 30 days and
 * the outage durations for 12 months.
 */
class HistoryFilterTabToGraphUiMapper : UiMapper<FilterTab, GraphType>() {
    override fun mapInput(input: FilterTab): GraphType = when (input) {
        FilterTab.HistoryFilterDay -> GraphType.OutageCountGraphType
        FilterTab.HistoryFilterWeek -> GraphType.OutageDurationGraphType
    }
}
