package network.domain

/** The LTE use of one month: the month of the year (1 to 12) and the time the connection was used, in milliseconds. */
data class LteMonthlyUsageDomainModel(
    val month: Int,
    val usage: Long
)
