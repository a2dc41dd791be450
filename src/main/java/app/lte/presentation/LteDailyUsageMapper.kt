/*
 * Converts one day's domain usage into its presentation form. It keeps the day's timestamp and
 * converts each usage duration, in order, through the injected LteUsageDurationMapper.
 */
package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteLast30DaysDailyUsage
import network.domain.LteDailyUsageDomainModel

class LteDailyUsageMapper(
    private val lteUsageDurationDomainToPresentationMapper: LteUsageDurationMapper
) : PresentationMapper<LteDailyUsageDomainModel, LteLast30DaysDailyUsage>() {

    override fun map(input: LteDailyUsageDomainModel): LteLast30DaysDailyUsage {
        return LteLast30DaysDailyUsage(
            usageDateInMilliseconds = input.usageDateInMilliseconds,
            usageDuration = input.usageDuration.map(lteUsageDurationDomainToPresentationMapper::toPresentation)
        )
    }
}
