package network.outage

/** One month of the yearly outage graph, its outage count and total outage time in milliseconds. */
data class MonthlyOutage(
    val outageCount: Int,
    val totalOutageMilliseconds: Long
)
