/*
 * Turns a usage duration in milliseconds into a localized text. Zero gets its own empty-usage
 * string. One hour or more shows hours and minutes, and anything shorter shows minutes only.
 */
package app.cellular3

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime

class UsageDurationTextUiMapper(
    private val resources: Resources
): UiMapper<Long, String>() {

    @OptIn(ExperimentalTime::class)
    override fun mapInput(input: Long): String = with (input.milliseconds) {
        // The hours are a fractional Double, so 1.0 is the exact cut-off between the two formats.
        val hours = Duration.convert(input.toDouble(), DurationUnit.MILLISECONDS, DurationUnit.HOURS)

        when {
            input == 0L -> resources.getString(R.string.cellular_network_usage_summary_stat_usage_empty)
            // For 5,400,000 ms, which is 1.5 hours, wholeHours is 1 and minutes is 30. For
            // 1,500,000 ms the else branch shows 25. Anything under a minute shows 0, and a
            // negative input also falls to the else branch.
            hours >= 1 -> toComponents { wholeHours, minutes, _, _ ->
                resources.getString(
                    R.string.cellular_network_usage_summary_stat_usage_hours_minutes,
                    wholeHours,
                    minutes.toLong()
                )
            }

            else -> toComponents { wholeMinutes, _, _ ->
                resources.getString(
                    R.string.cellular_network_usage_summary_stat_usage_minutes,
                    wholeMinutes
                )
            }
        }
    }
}
