/*
 * Splits each outage interval that crosses midnight in the location's time zone into one piece per
 * calendar day. The first piece runs from the real start to the end of that day, each whole day in
 * between gets its own piece, and the last piece runs from the start of the final day to the real
 * end. Events are sorted by start time first, and each event is split on its own, so overlapping
 * events are neither merged nor trimmed. The zone is looked up again through the accessor on every
 * call, so a changed zone id applies on the next split.
 */
package com.galdenix.wifi.data.sollerel

import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import network.outage2.SolleRelDurationDataModel
import util.date.EndOfDayDateMapper
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import app.time.StartOfDayCalculator
import app.timezone.EpochMillisConverter
import app.timezone.PersistedTimeConverter

class SolleRelDaySplitter(
    private val longToLocationDateTimeMapper: PersistedTimeConverter,
    private val locationDateTimeToLongMapper: EpochMillisConverter,
    private val localDateTimeToStartOfDayProvider: StartOfDayCalculator,
    private val localDateTimeToEndOfDayProvider: EndOfDayDateMapper,
    private val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
) {

    /**
     * Returns the pieces in event start order, and within one event in time order; an empty
     * collection gives an empty list. For example, an event from Monday 22:00 to Wednesday 03:00
     * gives Monday 22:00 to end of Monday, then all of Tuesday, then Wednesday 00:00 to 03:00.
     */
    fun splitEvents(events: Collection<SolleRelDurationDataModel>): List<SolleRelDurationDataModel> {
        return events.sortedWith(StartTimeComparator())
            .mapIndexed { _, ev ->
                val startDateTime = longToLocationDateTimeMapper.toZonedDateTime(ev.startTimeInMilliseconds)
                val endDateTime = longToLocationDateTimeMapper.toZonedDateTime(ev.endTimeInMilliseconds)
                // Two times are on the same day when their start-of-day instants in the location
                // zone are equal; 23:00 to 01:00 the next day gives different instants, so it is
                // split.
                val sameDay =
                    localDateTimeToStartOfDayProvider.toStartOfDay(startDateTime).toInstant(getLocationTimeZone())
                        .toEpochMilliseconds() ==
                        localDateTimeToStartOfDayProvider.toStartOfDay(endDateTime).toInstant(getLocationTimeZone())
                            .toEpochMilliseconds()
                if (sameDay) {
                    listOf(ev)
                } else {
                    // The zone is read once here so that all pieces of this event use the same
                    // zone.
                    val eventTimeZone = getLocationTimeZone()
                    // First partial day
                    val firstDay = listOf(
                        SolleRelDurationDataModel(
                            locationDateTimeToLongMapper.toEpochMillisInZone(startDateTime, eventTimeZone.id),
                            localDateTimeToEndOfDayProvider.toEndOfDay(startDateTime).toInstant(eventTimeZone)
                                .toEpochMilliseconds()
                        )
                    )

                    // Whole days run from the day after the start up to the start of the last day
                    val lastDayStart =
                        localDateTimeToStartOfDayProvider.toStartOfDay(endDateTime).toInstant(eventTimeZone)
                    // Adding one calendar day with the zone keeps each step at local midnight even
                    // across 23- or 25-hour days. Because takeWhile is strictly below
                    // lastDayStart, the last day is left to lastDay; for an event spanning two
                    // adjacent days the first element already equals lastDayStart, so no whole
                    // days are produced.
                    val inRange = generateSequence(
                        localDateTimeToStartOfDayProvider.toStartOfDay(startDateTime).toInstant(eventTimeZone)
                            .plus(1, DateTimeUnit.DAY, eventTimeZone)
                    ) {
                        it.plus(1, DateTimeUnit.DAY, eventTimeZone)
                    }.takeWhile {
                        it < lastDayStart
                    }.map {
                        // A whole-day piece runs from local midnight to whatever toEndOfDay gives
                        // for that day.
                        SolleRelDurationDataModel(
                            it.toEpochMilliseconds(),
                            localDateTimeToEndOfDayProvider.toEndOfDay(it.toLocalDateTime(eventTimeZone))
                                .toInstant(eventTimeZone)
                                .toEpochMilliseconds()
                        )
                    }.toList()

                    // Last partial day
                    val lastDay = listOf(
                        SolleRelDurationDataModel(
                            localDateTimeToStartOfDayProvider.toStartOfDay(endDateTime).toInstant(eventTimeZone)
                                .toEpochMilliseconds(),
                            locationDateTimeToLongMapper.toEpochMillisInZone(endDateTime, eventTimeZone.id)
                        )
                    )
                    firstDay + inRange + lastDay
                }
            }.flatten()
    }

    /**
     * TimeZone.of throws if the accessor returns an id the library does not recognise.
     */
    private fun getLocationTimeZone(): TimeZone = TimeZone.of(locationTimeZoneAccessor.getTimeZoneId())

    class StartTimeComparator : Comparator<SolleRelDurationDataModel> {
        override fun compare(o1: SolleRelDurationDataModel, o2: SolleRelDurationDataModel): Int {
            // Orders by start time only, ascending; sortedWith is stable, so events with equal
            // starts keep their input order.
            return o1.startTimeInMilliseconds.compareTo(o2.startTimeInMilliseconds)
        }
    }
}
