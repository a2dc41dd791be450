package timing

import kotlinx.datetime.DateTimeUnit

/** The unit of the pod detection's waits (the gateway-online wait counts minutes). */
object TimeUnits {
    val timerUnit: DateTimeUnit.TimeBased = DateTimeUnit.MINUTE
}
