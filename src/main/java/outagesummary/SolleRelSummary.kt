package outagesummary

/**
 * A month's outage totals: minutes without internet and number of outages.
 */
data class SolleRelSummary(
    val totalOutageTimeInMinutes: Long,
    val totalOutageEvents: Int
)
