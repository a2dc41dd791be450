package time.range

import app.security.format.RatingSource
import app.util3.KotlinBridgeUtils
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import network.outage2.TimeRange
import time.value.InstantValue
import time.value.LocalDateTimeValue
import time.value.TimeZoneValue

/**
 * Despite the name, the range starts a year back at the first day of the current month.
 */
class PreviousMonthTimeRangeFactory(
    val currentTimeInstantProvider: RatingSource,
    val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
) {
    fun createPreviousMonthRange(): TimeRange {
        val currentInstant: InstantValue = currentTimeInstantProvider.source
        val timeZoneId = locationTimeZoneAccessor.timeZoneId
        // The current local date in the location's time zone decides the year and month used for
        // the start.
        val currentDate: LocalDateTimeValue = KotlinBridgeUtils.toLocalDateTime(
            source = currentInstant,
            timeZoneValue = TimeZoneValue.fromId(id = timeZoneId),
        )
        // Starts on the first day of the current month, one year earlier
        val startTime: InstantValue = KotlinBridgeUtils.toInstant2(
            source = LocalDateTimeValue(
                year = currentDate.year - 1,
                month = currentDate.month,
                day = 1,
                hour = 0,
                minute = 0,
                second = 0,
                nanosecond = 0,
            ),
            timeZoneValue = TimeZoneValue.fromId(id = timeZoneId)
        )
        // The end is read from the source again, not taken from currentInstant.
        return TimeRange(
            startTime = startTime.toEpochMillis(),
            endTime = currentTimeInstantProvider.source.toEpochMillis(),
        )
    }
}
