package common.placeholder

import android.content.res.Resources
import com.plumewifi.plume.R
import timer.minutesToTimerInterval

class TimeoutActiveStateLabelFormatter(
    private val resources: Resources
) {

    // Under a minute the bare interval is shown, otherwise it is wrapped in the label text
    fun formatTimeLabel(timeInSeconds: Long): String {
        // The input is in seconds yet passed to a minutes-named extension; the branches differ
        // only in whether the label resource wraps the interval.
        return if (timeInSeconds < 60L) {
            timeInSeconds.minutesToTimerInterval()
        } else {
            timeInSeconds.minutesToTimerInterval()
                .let { resources.getString(R.string.timeout_active_state_time_label, timeInSeconds.minutesToTimerInterval()) }
        }
    }
}
