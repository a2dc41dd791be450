/*
 * Builds a LastYearlyUsageResult from a yearly summary, mapping each monthly record through the
 * injected LteMonthlyUsageDataToDomainMapper, copying the start, end and total times and the time
 * zone id, and deriving the calendar year from a timestamp.
 */
package lte.mapper

import mapper.DomainMapper
import app.domain.Last30DaysUsageModel
import network.domain.LastYearlyUsageResult
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class LteYearlyUsageMapper(
    private val lteMonthlyUsageDataToDomainMapper: LteMonthlyUsageDataToDomainMapper
) : DomainMapper<LteYearlyUsageMapper.MapperInput,
        LastYearlyUsageResult>() {

    /**
     * The input need for mapping this class.
     * @property lteYearlyUsage Yearly LTE usage data model.
     * @property locationTimeZoneId location timezone id.
     */
    data class MapperInput(
        val lteYearlyUsage: Last30DaysUsageModel.YearlyUsageSummary,
        val locationTimeZoneId: String
    )

    override fun map(
        input: MapperInput
    ): LastYearlyUsageResult {
        val lteYearlyUsage = input.lteYearlyUsage
        val monthlyUsages = lteYearlyUsage.monthlyUsages.map(
            transform = lteMonthlyUsageDataToDomainMapper::map
        )
        /**
         * usageYear is read in UTC, not in locationTimeZoneId: a timestamp an hour before a UTC
         * year boundary gives the earlier year even where local time has already passed into the
         * next one.
         */
        return LastYearlyUsageResult(
            startTimeInMilliseconds = lteYearlyUsage.startDateInMilliseconds,
            monthlyUsages = monthlyUsages,
            endTimeInMilliseconds = lteYearlyUsage.endDateInMilliseconds,
            usageYear = Instant.fromEpochMilliseconds(lteYearlyUsage.usageYearInMilliseconds).toLocalDateTime(TimeZone.UTC).year,
            totalUsageInMilliseconds = lteYearlyUsage.totalUsageTimeInMilliseconds,
            locationTimeZoneId = input.locationTimeZoneId
        )
    }
}
