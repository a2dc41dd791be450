package outage.presentation

/**
 * One month of the yearly outage history, its start (epoch milliseconds), its outage count and its
 * total outage time in milliseconds.
 */
data class SolleRelMonth(
    val outageMonth: Long,
    val outageCount: Int,
    val totalOutageMilliseconds: Long
)
