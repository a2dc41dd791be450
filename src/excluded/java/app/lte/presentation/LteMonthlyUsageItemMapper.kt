package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteMonthlyUsageItem
import network.domain.LteMonthlyUsageDomainModel

class LteMonthlyUsageItemMapper :
    PresentationMapper<LteMonthlyUsageDomainModel, LteMonthlyUsageItem>() {
    override fun map(input: LteMonthlyUsageDomainModel): LteMonthlyUsageItem {
        // Month and usage are copied as given.
        return LteMonthlyUsageItem(
            month = input.month,
            usage = input.usage
        )
    }
}
