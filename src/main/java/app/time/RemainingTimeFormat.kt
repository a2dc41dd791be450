package app.time

import app.freeze6.DateTimeConstants
import java.util.concurrent.TimeUnit

/**
 * The remaining time of a timeout, in milliseconds, as HH:mm:ss from one hour on and mm:ss below,
 * the format of the timeout card's own duration text (CardTimeoutStateMapper.formatDuration).
 */
fun Long.formatRemainingTime(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % DateTimeConstants.MINUTES_PER_HOUR
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % DateTimeConstants.SECONDS_PER_MINUTE
    return if (hours > 0) "%02d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
}
