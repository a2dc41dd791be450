/*
 * Translates the UI's usage-history period type into the presentation period type.
 */
package app.cellular3

import app.mapping4.PresentationMapper
import app.lte.model.DataUsageHistoryPeriodType
import lte.usage.LteUsageTypePresentation

class UsagePeriodUiToPresentationMapper : PresentationMapper<DataUsageHistoryPeriodType, LteUsageTypePresentation>() {

    /**
     * The when has no else, so it must cover every value of DataUsageHistoryPeriodType, and a new
     * value will not compile until it is mapped here.
     */
    override fun map(input: DataUsageHistoryPeriodType): LteUsageTypePresentation = when (input) {
        DataUsageHistoryPeriodType.DataUsageHistoryPeriodTypeDefault -> LteUsageTypePresentation.Last30Days
        DataUsageHistoryPeriodType.Yearly -> LteUsageTypePresentation.LastYear
    }
}
