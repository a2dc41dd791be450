package sollerel

import app.common.mapper2.UiMapper
import network.outage.FilterTab
import network.outage.GraphType

/**
 * Written for the build from its caller (SolleRelHistoryFragment): the graph shown under a period
 * tab, the outage counts for 30 days and the outage durations for 12 months.
 */
class HistoryFilterTabToGraphUiMapper : UiMapper<FilterTab, GraphType>() {
    override fun mapInput(input: FilterTab): GraphType = when (input) {
        FilterTab.HistoryFilterDay -> GraphType.OutageCountGraphType
        FilterTab.HistoryFilterWeek -> GraphType.OutageDurationGraphType
    }
}
