/*
 * Formats a total usage duration in milliseconds as localized text through string resources. From
 * one hour up it shows hours and minutes, from one minute up it shows minutes, and below a minute
 * it gives an empty string.
 */
package app.cellular3

import android.content.res.Resources
import app.security.format.RatingSource
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import com.plumewifi.plume.R
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class TotalUsageDurationUiMapper(
    private val resources: Resources,
    locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
    currentTimeInstantProvider: RatingSource
) : TimeStampPresentationToUiMapper(locationTimeZoneAccessor, currentTimeInstantProvider) {

    override fun formatValue(millis: Long): String {
        return when {
            // Minutes are taken modulo 60 after whole hours are removed, e.g. 5,400,000 ms gives 1
            // hour and 30 minutes.
            millis >= 60.minutes.inWholeMilliseconds -> {
                resources.getString(
                    R.string.lte_network_last30days_total_usage_hours_and_minutes,
                    TimeUnit.MILLISECONDS.toHours(millis),
                    TimeUnit.MILLISECONDS.toMinutes(millis) % 60
                )
            }
            // For example, 150,000 ms gives 2 minutes; values under 60 seconds, including zero and
            // negatives, fall to the empty string.
            millis in 60.seconds.inWholeMilliseconds until 60.minutes.inWholeMilliseconds -> {
                resources.getString(
                    R.string.lte_network_last30days_total_usage_minutes,
                    TimeUnit.MILLISECONDS.toMinutes(millis)
                )
            }
            else -> ""
        }
    }
}
