package app.domain

/**
 * One month of LTE usage: the month's start in epoch milliseconds and its outage time in milliseconds.
 */
data class LteMonthlyUsageDataModel(
    val timeMillis: Long,
    val outageMillis: Long
)
