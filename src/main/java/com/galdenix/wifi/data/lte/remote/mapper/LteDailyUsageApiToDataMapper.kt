/*
 * Turns nested outage records from the API into one list of events per day over a requested range.
 * Each outage becomes an event, is shifted from UTC into the location time zone stored in
 * PreferenceStore, goes through lteUsageDurationSplitter's split and merge, and is shifted back to
 * UTC. dateEventsPadder then lays the events out as a day-by-day series between the start and end
 * dates, fillMapEntry places each event, and each entry becomes an LteDailyUsageDataModel.
 */
package com.galdenix.wifi.data.lte.remote.mapper

import lte.remote.model.IspOutageDurationApiModel as LteOutage
import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper
import mapper.DomainMapper
import kotlinx.datetime.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import app.domain.LteDailyUsageDataModel
import app.domain.LteUsageEvent
import usage.duration.LteUsageMergeContext
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import kotlinx.datetime.toLocalDateTime
import app.mapper7.TimeSeriesBuilder
import app.mapper7.UsageDurationConverter
import app.mapper7.UsageDurationMapper

class LteDailyUsageApiToDataMapper(
    private val lteUsageDurationApiToDataMapper: UsageDurationMapper,
    private val lteUsageDurationSplitter: LteUsageMergeContext,
    private val lteUsageDurationTimeZoneChanger: UsageDurationConverter,
    private val dateEventsPadder: TimeSeriesBuilder<LteUsageEvent, MutableList<LteUsageEvent>>,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val longToLocalDateTimeMapper: LongToLocalDateTimeMapper,
) : DomainMapper<LteDailyUsageApiToDataMapper.MapperInput, List<LteDailyUsageDataModel>>() {
    /**
     * The inner lists of dailyOutages are flattened before use, so how the outages are grouped
     * does not change the result.
     */
    data class MapperInput(
        val dailyOutages: List<List<LteOutage>>,
        val startDateInMilliseconds: Long,
        val endDateInMilliseconds: Long,
    )

    override fun map(input: MapperInput): List<LteDailyUsageDataModel> {
        val utcUsageEvents = input.dailyOutages.flatten().map { lteOutage ->
            lteUsageDurationApiToDataMapper.map(lteOutage)
        }.map { lteUsageEvent ->
            lteUsageDurationTimeZoneChanger.convertDuration(
                lteUsageDuration = lteUsageEvent,
                sourceTimeZone = TimeZone.UTC,
                destinationTimeZone = getTimeZone(),
            )
        }.let {
            // The split and merge run on times shifted into the location zone, and the next map
            // shifts the results back to UTC before they are placed by day.
            lteUsageDurationSplitter.splitDurationsIntoDays(durations = it)
        }.let {
            lteUsageDurationSplitter.lteUsageOverlappingDurationMerger.merge(durations = it)
        }.map { lteUsageEvent ->
            lteUsageDurationTimeZoneChanger.convertDuration(
                lteUsageDuration = lteUsageEvent,
                sourceTimeZone = getTimeZone(),
                destinationTimeZone = TimeZone.UTC,
            )
        }.let {
            val startDate = longToLocalDateTimeMapper.toLocalDateTime(input.startDateInMilliseconds)
            val endDate = longToLocalDateTimeMapper.toLocalDateTime(input.endDateInMilliseconds)
            // initialValue gives each day slot its own fresh list, and fillMapEntry adds events to
            // those lists.
            dateEventsPadder.buildSeries(
                rawItems = it,
                startDateTime = startDate,
                endDateTime = endDate,
                timeUnits = DateTimeUnit.DAY,
                initialValue = ::mutableListOf,
                applyItem = ::fillMapEntry,
            )
        }.map { (date, usageDurations) ->
            LteDailyUsageDataModel(
                usageDateInMilliseconds = date,
                usageDurations = usageDurations,
            )
        }
        return utcUsageEvents
    }

    // Adds the duration to the day entry containing the middle of the duration.
    private fun fillMapEntry(map: Map<Long, MutableList<LteUsageEvent>>, duration: LteUsageEvent) {
        // Half the span is added to start instead of computing (start + end) / 2, which keeps the
        // sum inside Long range. For start 1000 and end 5000 this gives 2000 + 1000 = 3000, and
        // integer division rounds an odd span down.
        val middleOfDurationMillis = (duration.end - duration.start) / 2 + duration.start
        val dateKey = Instant.fromEpochMilliseconds(middleOfDurationMillis).toLocalDateTime(getTimeZone()).date
        // Keys are epoch milliseconds, so each key is turned into a local date in the same zone
        // before the comparison, and the search scans the keys for every event.
        val matchingDate = map.keys.firstOrNull { date ->
            dateKey == Instant.fromEpochMilliseconds(date).toLocalDateTime(getTimeZone()).date
        }
        // An event whose middle falls on a day with no key, such as a day outside the range, is
        // dropped.
        if (matchingDate != null) {
            map[matchingDate]?.add(duration)
        }
    }

    private fun getTimeZone(): TimeZone {
        // The zone is read from preferences on every call, including for each key inside
        // fillMapEntry. Only a missing value falls back to UTC, and TimeZone.of throws for an id
        // it cannot parse.
        return primitivePersistenceAccessor.readText(StringKey.LocationTimezone)?.let {
            TimeZone.of(it)
        } ?: TimeZone.UTC
    }
}
