/*
 * Builds a range from a day boundary thirty days back up to now, in epoch milliseconds, using the
 * location's time zone.
 */
package time.range

import app.security.format.RatingSource
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import network.outage2.TimeRange
import app.time.StartOfDayCalculator
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class ThirtyDayTimeRangeFactory(
    val currentTimeInstantProvider: RatingSource,
    val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
) {
    fun createLastThirtyDaysRange(): TimeRange {
        // The 30 days are taken away as a fixed duration from the instant, before any time zone is
        // applied.
        val thirtyDaysAgo = currentTimeInstantProvider.source.minus(duration = 30.toDuration(DurationUnit.DAYS))
        val timeZoneId = locationTimeZoneAccessor.getTimeZoneId()
        // The local date-time is passed through StartOfDayCalculator.truncateToDay and converted
        // back to an instant with the same zone id.
        val startTime = StartOfDayCalculator.truncateToDay(
                thirtyDaysAgo.toLocalDateTime(
                    timeZone = TimeZone.of(zoneId = timeZoneId),
                )
            ).toInstant(
            timeZone = TimeZone.of(zoneId = timeZoneId),
        ).toEpochMilliseconds()
        // The end reads source a second time, so it can be slightly later than the instant the
        // start was measured from.
        return TimeRange(
            startTime = startTime,
            endTime = currentTimeInstantProvider.source.toEpochMilliseconds(),
        )
    }
}
