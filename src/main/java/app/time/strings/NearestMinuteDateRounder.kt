package app.time.strings

import android.text.format.DateUtils
import kotlin.math.roundToLong

/**
 * Rounds a time in milliseconds to the nearest whole minute (half a minute rounds up).
 */
class NearestMinuteDateRounder {
    fun round(milliseconds: Long): Long =
        (milliseconds.toDouble() / DateUtils.MINUTE_IN_MILLIS).roundToLong() * DateUtils.MINUTE_IN_MILLIS
}
