/*
 * Computes how much of a fixed span remains since a moment, floored at zero.
 */
package time

import kotlin.math.abs
import kotlinx.datetime.DateTimeUnit

class ElapsedTimeCalculator(private val timeProvider: TimeProvider) {
    fun remainingDuration(
        epochMillis: Long,
        totalAmount: Long,
        timeUnit: DateTimeUnit.TimeBased
    ): Long {
        val unitsAgo = timeProvider.convertToUnits(epochMillis, timeUnit)
        // abs makes past and future moments count alike; e.g. with MINUTE, a moment 10 minutes ago
        // and a total of 30 gives 20, while 40 minutes ago gives 0.
        val difference = totalAmount - abs(unitsAgo)
        return if (difference < 0) 0L else difference
    }
}
