package network.outage2

import datetime.LocalDateTimeValue

/**
 * The month is held both as a date value and as a number.
 */
data class SolleRelTimeMonthlyDataModel(
    val outageMonth: LocalDateTimeValue,
    val outageMonthNumber: Int,
    val timeInMinutes: Long,
)
