/*
 * Builds the last-30-days presentation usage. The window's start and end become a
 * UsageRange.Range, each day goes through LteDailyUsageMapper, and the total and time zone id are
 * copied.
 */
package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteLast30DaysDailyUsage
import lte.usage.LteLast30DaysUsage
import network.domain.Last30DaysUsageResult
import usage.UsageRange

class LteUsagePeriodMapper(
    private val lteDailyUsageDomainToPresentationMapper: LteDailyUsageMapper
) : PresentationMapper<Last30DaysUsageResult, LteLast30DaysUsage>() {

    override fun map(input: Last30DaysUsageResult): LteLast30DaysUsage {
        val last30DaysUsageRange = UsageRange.Range(
            startInMilliseconds = input.startTimeInMilliseconds,
            endInMilliseconds = input.endTimeInMilliseconds
        )
        // Daily entries are sorted oldest first with AscendingKeyComparator after conversion, so the input order
        // does not matter.
        val last30DaysDailyUsage: List<LteLast30DaysDailyUsage> = input.dailyUsages
            .map(lteDailyUsageDomainToPresentationMapper::toPresentation).sortedWith(AscendingKeyComparator<Any>())
        // The arguments are positional: range, total milliseconds, daily list, then time zone id.
        // This order must follow the LteLast30DaysUsage constructor.
        return LteLast30DaysUsage(
            last30DaysUsageRange, input.totalUsageInMilliseconds,
            last30DaysDailyUsage, input.locationTimeZoneId
        )
    }
}
