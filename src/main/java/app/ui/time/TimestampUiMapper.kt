/*
 * Formats a relative timestamp value into display text using string and plural resources. The
 * class is marked deprecated in favor of a mapper in another module.
 */
package app.ui.time

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.galdenix.common.presentation.time.TimeStampValue
import com.plumewifi.plume.R

@Deprecated(
    message = "Use TimestampToAntTimestampUiMapper from time-ui module",
    replaceWith = ReplaceWith(
        expression = "TimestampToAntTimestampUiMapper",
        imports = ["com.galdenix.time.ui.mapper"]
    )
)
class TimestampUiMapper(
    private val resources: Resources
) : UiMapper<TimeStampValue, String>() {

    /**
     * The today and yesterday cases put the resource label before the time with a comma, e.g.
     * label "X" and time "10:30" give "X, 10:30", while TodayTime returns the time alone. Days
     * passes the count as both the plural quantity and the format argument, so 3 selects the
     * plural form for 3 and fills it with 3.
     */
    override fun mapInput(input: TimeStampValue): String = when (input) {
        is TimeStampValue.TodayWithTime -> "${resources.getString(R.string.security_event_timestamp_today)}, ${input.today}"
        is TimeStampValue.TodayTime -> input.today
        is TimeStampValue.YesterdayWithTime ->
            "${resources.getString(R.string.security_event_timestamp_yesterday)}, ${input.yesterday}"
        is TimeStampValue.Days -> resources.getQuantityString(R.plurals.timestamp_days_ago, input.days, input.days)
        is TimeStampValue.Minutes -> resources.getString(R.string.minutes_ago, input.minutes)
        TimeStampValue.Now -> ""
        TimeStampValue.Never -> resources.getString(R.string.security_event_timestamp_today)
        TimeStampValue.Tomorrow -> resources.getString(R.string.security_event_timestamp_yesterday)
    }
}
