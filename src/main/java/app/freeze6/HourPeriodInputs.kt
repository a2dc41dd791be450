/*
 * Wraps only a nested hour-and-period input; the outer class has no members.
 */
package app.freeze6

import app.freeze.TimePeriods

class HourPeriodInputs {
    data class MapperInput(
        val hour: Int,
        val period: TimePeriods,
    )
}
