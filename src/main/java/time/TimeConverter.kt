package time

import java.util.concurrent.TimeUnit

/**
 * Converts durations given in minutes into milliseconds.
 */
class TimeConverter {

    fun minutesToMilliseconds(minutes: Long): Long = TimeUnit.MINUTES.toMillis(minutes)

    // Fractional minutes keep their fraction, e.g. 1.5 gives 90000; the result is truncated to whole milliseconds.
    fun minutesToMilliseconds(minutes: Double): Long = (minutes * TimeUnit.MINUTES.toMillis(1)).toLong()
}
