/*
 * Converts one month's domain usage into a presentation item, keeping the month as is and moving
 * the domain usage field into usageDuration.
 */
package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteMonthlyUsage as LteMonthlyUsageItem
import network.domain.LteMonthlyUsageDomainModel

class LteMonthlyUsageItemMapper :
    PresentationMapper<LteMonthlyUsageDomainModel, LteMonthlyUsageItem>() {
    override fun map(input: LteMonthlyUsageDomainModel): LteMonthlyUsageItem {
        return LteMonthlyUsageItem(
            month = input.month,
            usageDuration = input.usage
        )
    }
}
