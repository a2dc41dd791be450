package network.outage

/**
 * One bar of the yearly outage graph (SolleRelYearlyGraphUiModel): its value (total outage
 * milliseconds), its month and its outage count.
 */
data class DataUsage(
    val usage: Long,
    val month: Int,
    val outageCount: Int = 0
)
