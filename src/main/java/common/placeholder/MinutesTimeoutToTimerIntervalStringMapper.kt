/*
 * Turns a minute count into display text.
 */
package common.placeholder

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import java.util.concurrent.TimeUnit

class MinutesTimeoutToTimerIntervalStringMapper(
    private val resources: Resources
) : UiMapper<Long, String>() {
    override fun mapInput(input: Long): String {
        // Under 60 minutes the bare number is returned, so 45 gives "45".
        return if (input < TimeUnit.HOURS.toMinutes(1)) {
            input.toString()
        } else {
            // For example, 135 minutes gives hours 2 and minutes 15, both passed to the hour
            // format string.
            val hours = input / TimeUnit.HOURS.toMinutes(1)
            val minutes = input - TimeUnit.HOURS.toMinutes(1) * hours
            resources.getString(R.string.timeout_interval_hour, hours, minutes)
        }
    }
}
