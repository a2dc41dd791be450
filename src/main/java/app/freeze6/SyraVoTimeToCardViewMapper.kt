/*
 * Formats a time value as card text. A user-set time becomes a 24-hour hour in a Calendar and is
 * formatted as 24-hour or 12-hour with a period, then cased as asked. An unset time shows a string
 * resource, and either result loses one leading zero.
 */
package app.freeze6

import android.content.res.Resources
import android.text.format.DateFormat
import app.freeze.TimePeriods
import app.freeze.TimeValueUiModel
import com.plumewifi.plume.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class SyraVoTimeToCardViewMapper(
    private val twelveHourToTwentyFourHourPeriodResolver: HourPeriodInputs
) {
    data class MapperInput(
        val is24HourFormat: Boolean,
        val timeValue: TimeValueUiModel,
        val isUpperCaseTwelveHourPeriod: Boolean,
        val resources: Resources
    )

    fun formatCardText(mapperInput: MapperInput): String {
        return with(receiver = mapperInput) {
            if (timeValue.isUserSet) {
                val hour = HourPeriodInputs.MapperInput(
                    hour = timeValue.hours,
                    period = timeValue.timePeriod
                ).let {
                    // Morning keeps hour mod 12, and any other period adds 12. So 12 with morning
                    // gives 0, 2 with afternoon gives 14, and 12 with afternoon stays 12.
                    if (it.period == TimePeriods.MorningPeriod) it.hour % 12 else it.hour % 12 + 12
                }

                val minute = timeValue.minutes
                val pattern = if (is24HourFormat) "HH:mm" else "h:mm a"
                val locale = Locale.getDefault()
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                val formatter = SimpleDateFormat(pattern, locale)
                // English rules localize the pattern skeleton, while the formatter's symbols still
                // follow the default locale.
                formatter.applyPattern(
                    DateFormat.getBestDateTimePattern(
                        Locale.ENGLISH,
                        pattern
                    )
                )
                val time = formatter.format(calendar.time)
                if (isUpperCaseTwelveHourPeriod) time.uppercase(Locale.ROOT)
                else time.lowercase(Locale.ROOT)
            } else {
                resources.getString(R.string.freeze_schedule_card_value_not_set)
            }.let {
                // Strips one leading zero, so "09:05" from the 24-hour pattern shows as "9:05";
                // the resource text passes through this too.
                if (it.first() == '0') {
                    it.drop(1)
                } else {
                    it
                }
            }
        }
    }
}
