package app.cellular3

import app.mapping4.PresentationMapper
import app.lte.model.DataUsageHistoryPeriodType
import lte.usage.LteUsageTypePresentation as BrariNoPeriod

/**
 * Converts the UI history period type into the presentation period; exhaustive, so each new type
 * needs a branch.
 */
class UsagePeriodUiToPresentationMapper : PresentationMapper<DataUsageHistoryPeriodType, BrariNoPeriod>() {

    override fun map(input: DataUsageHistoryPeriodType): BrariNoPeriod = when (input) {
        DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault -> BrariNoPeriod.Last30Days
        DataUsageHistoryPeriodType.Yearly -> BrariNoPeriod.LastYear
    }
}
