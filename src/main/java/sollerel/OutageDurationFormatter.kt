/*
 * Turns a whole number of minutes into a localized duration string, choosing between a
 * minutes-only count, an hours-only resource string and an hours-and-minutes pair.
 */
package sollerel

import android.content.res.Resources
import app.freeze6.DateTimeConstants
import app.security.format.CountFormatter
import com.plumewifi.plume.R

class OutageDurationFormatter(
    private val hoursMinutesTimestampProvider: CountFormatter,
    private val resources: Resources,
) {
    /**
     * With 60 minutes per hour: 45 gives hours 0 and uses formatCount(45); 120 gives 2 and 0 and
     * uses the hour-only string; 90 gives 1 and 30 and uses formatPair(1, 30).
     */
    fun formatDuration(totalMinutes: Int): String {
        val hours = totalMinutes / DateTimeConstants.MINUTES_PER_HOUR
        val minutes = totalMinutes % DateTimeConstants.MINUTES_PER_HOUR
        return if (hours == 0) {
            hoursMinutesTimestampProvider.formatCount(totalMinutes)
        } else if (minutes == 0) {
            resources.getString(
                R.string.timestamp_hours_minutes_hour_without_minute,
                hours
            )
        } else {
            hoursMinutesTimestampProvider.formatPair(hours, minutes)
        }
    }
}
