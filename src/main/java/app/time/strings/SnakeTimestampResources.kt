/*
 * Gives the recent-timestamp mapper localized phrases from string resources: minutes ago, just
 * now, and today, yesterday or a later day, each combined with an already formatted time. The
 * mapper decides which phrase fits, and this class only substitutes the argument.
 */
package app.time.strings

import android.content.res.Resources
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.plumewifi.plume.R

class SnakeTimestampResources(private val resources: Resources) :
        RecentTimeStampUiMapper.TimeStrings {
    override fun formatMinutesAgo(minutes: Int) = resources.getString(R.string.timestamp_snake_minutes, minutes)
    override fun formatTodayAt(formattedTime: String) = resources.getString(R.string.timestamp_snake_today, formattedTime)
    override fun formatJustNow() = resources.getString(R.string.timestamp_snake_within_a_minute)
    override fun formatFutureAt(formattedTime: String) = resources.getString(R.string.timestamp_snake_tomorrow, formattedTime)
    override fun formatYesterdayAt(formattedTime: String) =
            resources.getString(R.string.timestamp_snake_yesterday, formattedTime)
}
