/*
 * Turns one month of outage data into a domain summary whose range is that month. The month is
 * converted to epoch milliseconds in the location's zone and then to a LocalizedTime. Spans from
 * all days are flattened into one list, both for the total duration and for the mapped intervals.
 */
package app.outage

import mapper.DomainMapper
import app.sollerel.domain.SolleRelEventsDomainModel
import app.sollerel.domain.SolleRelRange
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import network.outage2.SolleRelMonthlyEventsDataModel
import app.timezone.EpochMillisConverter

internal class SolleRelSummaryToDomainMapper(
    private val solleRelDurationDataToDomainMapper: SolleRelDurationDataToDomainMapper,
    private val longToLocalizedTimeMapper: LongToLocalizedTimeMapper,
    private val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
    private val localDateTimeToLongMapper: EpochMillisConverter
) : DomainMapper<SolleRelMonthlyEventsDataModel, SolleRelEventsDomainModel>() {
    override fun map(
        input: SolleRelMonthlyEventsDataModel
    ): SolleRelEventsDomainModel {
        val month = longToLocalizedTimeMapper.toLocalizedTime(
            localDateTimeToLongMapper.toEpochMillisInZone(
                input = input.outageMonth,
                timeZoneId = locationTimeZoneAccessor.getTimeZoneId()
            )
        )

        // outageCount comes from the month's reported event total rather than the number of spans,
        // so the two can differ; days holding spans of 1000 ms and 2500 ms give
        // totalOutageInMilliseconds 3500.
        return SolleRelEventsDomainModel(
            range = SolleRelRange.Month(outageMonth = month),
            outageCount = input.totalOutageEvents,
            totalOutageInMilliseconds = input.dailyStats
                .flatMap { it.outageDurations }
                .sumOf { dailyStatsPerMonth ->
                    dailyStatsPerMonth.endTime - dailyStatsPerMonth.startTime
                },
            outageIntervals = input.dailyStats
                .flatMap { it.outageDurations }
                .map { outageDuration ->
                    solleRelDurationDataToDomainMapper.toDomain(outageDuration)
                }
        )
    }
}
