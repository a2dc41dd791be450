/*
 * Turns a usage total in milliseconds into days and hours, hours and minutes, or minutes only,
 * depending on its size. Zero gets the empty-usage string. Each larger unit is checked before the
 * smaller one.
 */
package app.cellular3

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import kotlin.time.Duration.Companion.milliseconds

class UsageMillisecondsToTextUiMapper(
    private val resources: Resources
): UiMapper<Long, String>() {

    override fun mapInput(input: Long): String = with(input.milliseconds) {
        when {
            input == 0L -> resources.getString(R.string.cellular_network_usage_summary_stat_usage_empty)
            // For 90,000,000 ms, which is 25 hours, days is 1 and hours is 1, and the leftover
            // minutes are dropped.
            input >= MILLISECONDS_IN_24H -> toComponents { days, hours, _, _, _ ->
                resources.getString(
                    R.string.time_usage_days_hours_placeholder,
                    days,
                    hours
                )
            }

            // For 5,400,000 ms, hours is 1 and minutes is 30. Below one hour, 59,999 ms shows 0
            // minutes.
            input >= MILLISECONDS_IN_HOUR -> toComponents { hours, minutes, _, _ ->
                resources.getString(
                    R.string.time_usage_hours_minutes_placeholder,
                    hours,
                    minutes
                )
            }

            else -> toComponents { minutes, _, _ ->
                resources.getString(
                    R.string.time_usage_minutes_placeholder,
                    minutes
                )
            }
        }
    }

    companion object {
        /**
         * 86,400,000 is 24 × 60 × 60 × 1000. Both constants are Ints, compared against the Long
         * input.
         */
        const val MILLISECONDS_IN_24H = 86400000
        const val MILLISECONDS_IN_HOUR = 3600000
    }
}
