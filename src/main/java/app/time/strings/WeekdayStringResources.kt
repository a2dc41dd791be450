/*
 * Turns a date-time into a localized weekday name. The day of week selects a string resource id,
 * which is then resolved through Android Resources.
 */
package app.time.strings

import android.content.res.Resources
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import com.plumewifi.plume.R
import kotlinx.datetime.LocalDateTime

class WeekdayStringResources(private val resources: Resources) :
    TimeStampPresentationToUiMapper.DateTimeToDayOfWeekMapper {
    override fun format(input: LocalDateTime): String {
        // Matches on the enum constant's name text. Each of the seven day names maps to its
        // resource, and any other name throws IllegalArgumentException.
        val dayOfWeekId = when (input.dayOfWeek.name) {
            "SUNDAY" -> R.string.weekday_sunday
            "MONDAY" -> R.string.weekday_monday
            "TUESDAY" -> R.string.weekday_tuesday
            "WEDNESDAY" -> R.string.weekday_wednesday
            "THURSDAY" -> R.string.weekday_thursday
            "FRIDAY" -> R.string.weekday_friday
            "SATURDAY" -> R.string.weekday_saturday
            else -> throw IllegalArgumentException("No such day in a week: ${input.dayOfWeek.name}")
        }
        return resources.getString(dayOfWeekId)
    }
}
