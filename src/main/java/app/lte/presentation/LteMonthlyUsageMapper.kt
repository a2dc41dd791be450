/*
 * Builds last year's presentation usage. The year number is wrapped in UsageYear.Year and the
 * total is copied unchanged.
 */
package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteLastYearUsage
import lte.usage.LteUsageYear as UsageYear
import network.domain.LastYearlyUsageResult

class LteMonthlyUsageMapper(
    private val lteMonthlyUsageDomainToPresentationMapper: LteMonthlyUsageItemMapper
) : PresentationMapper<LastYearlyUsageResult, LteLastYearUsage>() {

    override fun map(input: LastYearlyUsageResult): LteLastYearUsage {
        // Monthly items go through LteMonthlyUsageItemMapper in input order; nothing is sorted or
        // filled in.
        return LteLastYearUsage(
            usageYear = UsageYear.Year(input.usageYear),
            monthlyUsages = input.monthlyUsages.map(lteMonthlyUsageDomainToPresentationMapper::toPresentation),
            totalUsageInMilliseconds = input.totalUsageInMilliseconds
        )
    }
}
