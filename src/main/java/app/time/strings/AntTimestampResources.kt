/*
 * Gives the relative-timestamp mapper its localized phrases by reading string resources on each
 * call. The mapper decides which phrase applies, and this class only supplies the text.
 */
package app.time.strings

import android.content.res.Resources
import com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper
import com.plumewifi.plume.R

class AntTimestampResources(private val resources: Resources) :
    TimeStampRelativeUiMapper.RelativeTimeStrings {
    /**
     * The minute count is passed as a format argument, so the resource must contain a matching
     * placeholder.
     */
    override fun formatMinutesAgo(minutes: Int) =
        resources.getString(R.string.timestamp_ant_minutes, minutes)

    override fun formatYesterday() =
        resources.getString(R.string.timestamp_ant_yesterday)

    override fun formatJustNow() =
        resources.getString(R.string.timestamp_ant_within_a_minute)

    override fun formatToday() =
        resources.getString(R.string.timestamp_ant_tomorrow)
}
