package lte.usage

/**
 * LTE usage of one month of a yearly page, as usage time in milliseconds.
 */
data class LteMonthlyUsage(
    val month: Int,
    val usageDuration: Long
)
