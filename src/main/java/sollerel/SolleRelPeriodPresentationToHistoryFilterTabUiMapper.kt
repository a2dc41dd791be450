package sollerel

import app.common.mapper2.UiMapper
import network.outage.FilterTab
import outage.presentation.SolleRelPeriod

/**
 * The tab of SolleRelHistoryFragment selected for the period shown, the reverse of
 * OutageStatusToDomainMapper.
 */
class SolleRelPeriodPresentationToHistoryFilterTabUiMapper : UiMapper<SolleRelPeriod, FilterTab>() {
    override fun mapInput(input: SolleRelPeriod): FilterTab = when (input) {
        SolleRelPeriod.Last30Days -> FilterTab.HistoryFilterDay
        SolleRelPeriod.Yearly -> FilterTab.HistoryFilterWeek
    }
}
