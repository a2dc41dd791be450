package timer

import app.time.formatRemainingTime
import java.util.concurrent.TimeUnit

/**
 * Written for the build from its caller (TimeoutActiveStateLabelFormatter; the first commit lacks
 * it): the caller passes the timeout's seconds left, shown as a timer interval, HH:mm:ss from one
 * hour on and mm:ss below, the format of the timeout progress view (app.time.formatRemainingTime).
 */
fun Long.minutesToTimerInterval(): String = TimeUnit.SECONDS.toMillis(this).formatRemainingTime()
