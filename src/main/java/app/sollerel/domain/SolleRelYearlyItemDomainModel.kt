package app.sollerel.domain

/**
 * One month of the yearly outage history: its start (epoch milliseconds), total outage minutes and outage count.
 */
data class SolleRelYearlyItemDomainModel(
    val monthStartDate: Long,
    val totalOutageTimeInMinutes: Long,
    val totalOutageEvents: Int
)
