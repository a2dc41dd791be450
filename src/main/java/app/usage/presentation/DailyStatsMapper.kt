/*
 * Converts one day of outage statistics into its presentation model. The date becomes a
 * millisecond timestamp, and each duration goes through Last30DaysDurationMapper in the same
 * order.
 */
package app.usage.presentation

import app.sollerel.domain.SolleRelDailyStatisticsDomainModel
import outage.presentation.SolleRelDailyPresentationModel
import app.mapping4.PresentationMapper

class DailyStatsMapper(
    private val last30DaysDurationDomainToPresentationMapper: Last30DaysDurationMapper
) : PresentationMapper<SolleRelDailyStatisticsDomainModel, SolleRelDailyPresentationModel>() {

    override fun map(input: SolleRelDailyStatisticsDomainModel): SolleRelDailyPresentationModel {
        return SolleRelDailyPresentationModel(
            outageDateInMilliseconds = input.outageDate.timestamp,
            outageDurations = input.outageDurations.map(last30DaysDurationDomainToPresentationMapper::toPresentation)
        )
    }
}
