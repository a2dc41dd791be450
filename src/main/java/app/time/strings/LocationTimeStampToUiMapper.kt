/*
 * Formats the clock time that lies a given number of seconds from now, in 24-hour or AM/PM layout
 * as chosen at construction. The base mapper receives the time zone accessor and the instant
 * provider, but formatValue reads the system clock and the device's default time zone itself.
 */
package app.time.strings

import app.security.format.RatingSource
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import kotlinx.datetime.TimeZone
import java.util.concurrent.TimeUnit

class LocationTimeStampToUiMapper(
    private val is24HourClock: Boolean,
    locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
    currentTimeInstantProvider: RatingSource
) : TimeStampPresentationToUiMapper(locationTimeZoneAccessor, currentTimeInstantProvider) {

    override fun formatValue(seconds: Long): String {
        // Seconds are an offset from the current moment. For example, 90 becomes 90,000 ms, so the
        // result shows the time one and a half minutes ahead, and negative values point into the
        // past.
        val millis = TimeUnit.SECONDS.toMillis(seconds)
        val timestamp = System.currentTimeMillis() + millis
        return if (is24HourClock) {
            val timeFormat = TimeStampPresentationToUiMapper.TimeFormat.HourMinuteFormat
            formatInTimeZone(timestamp, TimeZone.currentSystemDefault(), timeFormat)
        } else {
            val timeFormat = TimeStampPresentationToUiMapper.TimeFormat.HourMinuteAmPmFormat
            formatInTimeZone(timestamp, TimeZone.currentSystemDefault(), timeFormat)
                .replace("am", "AM")
                .replace("pm", "PM")
        }
    }
}
