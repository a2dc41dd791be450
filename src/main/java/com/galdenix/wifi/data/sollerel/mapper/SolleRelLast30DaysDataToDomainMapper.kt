/*
 * Builds a per-day outage view from monthly statistics. All outage durations are pulled out of
 * every month and every day into one flat list. Multi-day events are split at midnights by the day
 * splitter. The pieces are then grouped into one-day slots from the start date to the end date in
 * the location zone. Each slot becomes a daily statistics model, is mapped to the domain, and is
 * sorted by date.
 */
package com.galdenix.wifi.data.sollerel.mapper

import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import com.galdenix.wifi.data.sollerel.SolleRelDaySplitter
import network.outage2.SolleRelDailyStatisticsDataModel
import network.outage2.SolleRelDurationDataModel
import network.outage2.SolleRelMonthlyStatisticsDataModel
import dateutil.withDefaults
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.plus
import kotlinx.datetime.TimeZone
import mapper.DomainMapper
import app.sollerel.domain.SolleRelLast30DaysDomainModel
import outagemapper.DailyStatisticsDateComparator
import app.outage.NetworkOutagesToDomainMapper as SolleRelDailyStatsDataToDomainMapper
import app.mapper7.TimeSeriesBuilder

internal class SolleRelLast30DaysDataToDomainMapper(
    private val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
    private val solleRelDailyStatsDataToDomainMapper: SolleRelDailyStatsDataToDomainMapper,
    private val solleRelDaySplitter: SolleRelDaySplitter,
    private val outagePadder: TimeSeriesBuilder<SolleRelDurationDataModel, MutableList<SolleRelDurationDataModel>>,
) : DomainMapper<SolleRelMonthlyStatisticsDataModel, SolleRelLast30DaysDomainModel>() {
    override fun map(input: SolleRelMonthlyStatisticsDataModel): SolleRelLast30DaysDomainModel {
        // The grouping by day that the input already has is thrown away here; day membership is
        // worked out again from each piece's start time below.
        val dailyStatisticsDataModels = mutableListOf<SolleRelDailyStatisticsDataModel>()
        input.outagesPerMonth.forEach {
            dailyStatisticsDataModels.addAll(it.dailyStats)
        }
        val events = mutableListOf<SolleRelDurationDataModel>()
        dailyStatisticsDataModels.onEach { events.addAll(it.outageDurations) }
        // After splitting, every piece starts and ends on the same local day, so grouping by start
        // time puts each whole piece in its correct day.
        val splitEvents = solleRelDaySplitter.splitEvents(events)

        // Each slot starts with its own empty list. applyItem scans the slot keys in order for one
        // whose range, from the key up to the same time one calendar day later in the location
        // zone, contains the piece's start. With a key at midnight, a piece starting at 22:00
        // falls in that slot, and one starting exactly at the next midnight does not. Pieces that
        // match no key are dropped. Every piece scans the keys, so the work grows with pieces
        // times days.
        val paddedStatistics = outagePadder.buildSeries(
            rawItems = splitEvents,
            startDateTime = input.startDate.withDefaults(),
            endDateTime = input.endDate,
            timeUnits = DateTimeUnit.DAY,
            initialValue = { mutableListOf() },
            applyItem = { map: MutableMap<Long, MutableList<SolleRelDurationDataModel>>, it: SolleRelDurationDataModel ->
                val startInMillis = it.startTimeInMilliseconds
                val keyInWhichTheEventBelongs = map.keys.firstOrNull { from ->
                    // start of the next day in the location zone, in milliseconds
                    val to = Instant.fromEpochMilliseconds(from)
                        .plus(1, DateTimeUnit.DAY, TimeZone.of(locationTimeZoneAccessor.getTimeZoneId()))
                        .toEpochMilliseconds()
                    startInMillis in (from until to)
                }
                if (keyInWhichTheEventBelongs != null) {
                    map[keyInWhichTheEventBelongs]?.add(it)
                }
            },
            timeZone = TimeZone.of(locationTimeZoneAccessor.getTimeZoneId())
        )
        // Each slot key becomes the day's date in milliseconds, and its list holds that day's
        // pieces, possibly empty.
        return paddedStatistics.map { (startDate, outageDurations) ->
            SolleRelDailyStatisticsDataModel(
                outageDateInMilliseconds = startDate,
                outageDurations = outageDurations
            )
        }.map {
            // The result is sorted by date after mapping, so the output order does not depend on
            // the order of the series.
            solleRelDailyStatsDataToDomainMapper.toDomain(it)
        }.sortedWith(DailyStatisticsDateComparator())
            .let {
                // The zone id is passed along so later code can show these day boundaries in the
                // same zone they were computed in.
                SolleRelLast30DaysDomainModel(
                    dailyOutages = it,
                    timeZoneIdentifier = locationTimeZoneAccessor.getTimeZoneId()
                )
            }
    }
}
