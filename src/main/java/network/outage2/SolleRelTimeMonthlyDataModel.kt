/*
 * Outage minutes for one month, kept with both its date and month number.
 */
package network.outage2

import kotlinx.datetime.LocalDateTime

data class SolleRelTimeMonthlyDataModel(
    val outageMonth: LocalDateTime,
    val outageMonthNumber: Int,
    val timeInMinutes: Long,
)
