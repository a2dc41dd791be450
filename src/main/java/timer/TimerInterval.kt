package timer

import app.time.formatRemainingTime
import java.util.concurrent.TimeUnit

/**
 * The timeout's seconds left that TimeoutActiveStateLabelFormatter passes, shown as a timer
 * interval, HH:mm:ss from one hour on and mm:ss below, the format of the timeout progress view
 * (app.time.formatRemainingTime).
 */
fun Long.minutesToTimerInterval(): String = TimeUnit.SECONDS.toMillis(this).formatRemainingTime()
