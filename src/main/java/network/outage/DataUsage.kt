package network.outage

/**
 * Written for the build from its callers (SolleRelYearlyGraphUiModel, the yearly outage graph):
 * one bar of the yearly graph, its value (total outage milliseconds), its month and its outage count.
 */
data class DataUsage(
    val usage: Long,
    val month: Int,
    val outageCount: Int = 0
)
