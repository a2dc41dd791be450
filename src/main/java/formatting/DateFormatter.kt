package formatting

import com.galdenix.time.ui.mapper.DateOnlyUiMapper

/**
 * Formats an event's time for its row in the location's time zone: the day (today, yesterday or a short date) and
 * the time of day, in 24-hour form when the phone is set to it.
 */
class DateFormatter(private val dateOnlyUiMapper: DateOnlyUiMapper, private val is24HourFormat: Boolean) {

    fun date(timeMillis: Long): String = dateOnlyUiMapper.formatValue(timeMillis)

    fun time(timeMillis: Long): String = dateOnlyUiMapper.formatTime(timeMillis, is24HourFormat)
}
