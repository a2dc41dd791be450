/*
 * Turns duration counts into localized text through string resources, with one template for a
 * minute-only value and another for hours plus minutes.
 */
package app.time.strings

import android.content.res.Resources
import app.security.format.CountFormatter
import com.plumewifi.plume.R

class HoursMinutesResources(private val resources: Resources) : CountFormatter {
    /**
     * Uses the under-an-hour template, with minutes as its only argument.
     */
    override fun formatCount(minutes: Int) =
        resources.getString(R.string.timestamp_hours_minutes_less_than_an_hour, minutes)

    /**
     * Arguments go in hours-then-minutes order, so the resource's placeholders must follow that
     * order.
     */
    override fun formatPair(hours: Int, minutes: Int) =
        resources.getString(R.string.timestamp_hours_minutes_more_than_an_hour, hours, minutes)
}
