/*
 * Converts one day's outage statistics from the data layer to the domain model. The day's
 * millisecond date becomes a LocalizedTime through the shared time mapper. Each duration goes
 * through the duration mapper, keeping list order, so an empty list stays empty.
 */
package app.outage

import mapper.DomainMapper
import app.sollerel.domain.SolleRelDailyStatisticsDomainModel
import network.outage2.SolleRelDailyStatisticsDataModel

internal class NetworkOutagesToDomainMapper(
    private val longToLocalizedTimeMapper: LongToLocalizedTimeMapper,
    private val solleRelDurationDataToDomainMapper: SolleRelDurationDataToDomainMapper,
) : DomainMapper<SolleRelDailyStatisticsDataModel, SolleRelDailyStatisticsDomainModel>() {

    override fun map(input: SolleRelDailyStatisticsDataModel): SolleRelDailyStatisticsDomainModel {
        return SolleRelDailyStatisticsDomainModel(
            outageDate = longToLocalizedTimeMapper.toLocalizedTime(input.outageDateInMilliseconds),
            outageDurations = input.outageDurations.map {
                solleRelDurationDataToDomainMapper.toDomain(it)
            },
        )
    }
}
