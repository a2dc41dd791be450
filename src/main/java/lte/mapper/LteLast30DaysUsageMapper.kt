/*
 * Builds a Last30DaysUsageResult from a 30-day summary, mapping each daily record through the
 * injected LteUsageDurationListMapper and copying start, end and total times plus the time zone
 * id.
 */
package lte.mapper

import mapper.DomainMapper
import app.domain.Last30DaysUsageModel
import network.domain.Last30DaysUsageResult

class LteLast30DaysUsageMapper(
    private val lteDailyUsageDataToDomainMapper: LteUsageDurationListMapper
) : DomainMapper<LteLast30DaysUsageMapper.MapperInput,
        Last30DaysUsageResult>() {

    /**
     * The input need for mapping this class.
     * @property last30DaysUsage Last 30 days LTE usage data model.
     * @property locationTimeZoneId location timezone id.
     */
    data class MapperInput(
        val last30DaysUsage: Last30DaysUsageModel.Last30DaysUsageSummary,
        val locationTimeZoneId: String
    )

    override fun map(input: MapperInput): Last30DaysUsageResult {
        val last30DaysUsage = input.last30DaysUsage
        /**
         * List.map keeps the daily order and size; an empty dailyUsages list gives an empty result
         * list.
         */
        val dailyUsages = last30DaysUsage.dailyUsages.map(
            transform = lteDailyUsageDataToDomainMapper::map
        )
        /**
         * The time zone id is only passed on, not applied to any of the times.
         */
        return Last30DaysUsageResult(
            dailyUsages = dailyUsages,
            startTimeInMilliseconds = last30DaysUsage.startDateInMilliseconds,
            endTimeInMilliseconds = last30DaysUsage.endDateInMilliseconds,
            totalUsageInMilliseconds = last30DaysUsage.totalUsageTimeInMilliseconds,
            locationTimeZoneId = input.locationTimeZoneId
        )
    }
}
