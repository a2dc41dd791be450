/*
 * Formats an epoch-millisecond instant for the yearly usage card, whose caller parses the result
 * as an Int.
 */
package app.cellular3

import app.security.format.RatingSource
import kotlinx.datetime.TimeZone
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper.LocationTimeZoneAccessor
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper.TimeFormat

class YearTimestampUiMapper(
    locationTimeZoneAccessor: LocationTimeZoneAccessor,
    currentTimeInstantProvider: RatingSource,
) : TimeStampPresentationToUiMapper(locationTimeZoneAccessor, currentTimeInstantProvider) {
    /**
     * The time zone used here is the device's system default, not the location time zone accessor
     * given to the base class. The pattern is TimeFormat.DayOfMonthFormat.
     */
    override fun formatValue(value: Long): String = formatInTimeZone(
        epochMilli = value,
        timeZone = TimeZone.currentSystemDefault(),
        pattern = TimeFormat.DayOfMonthFormat
    )
}
