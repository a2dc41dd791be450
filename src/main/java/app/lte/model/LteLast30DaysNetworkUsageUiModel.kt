package app.lte.model

/**
 * A model holding information for last 30 days LTE network usage history.
 * @param isLeftArrowEnabled Indicates if the left arrow is enabled for navigating older usage history.
 * @param isRightArrowEnabled Indicates if the right arrow is enabled for navigating newer usage history.
 * @param networkUsageRange The date range of the displayed network usage.
 * @param totalNetworkUsage The total network usage.
 * @param last30DaysNetworkUsageHistory The network usage history for the last 30 days, represented as a list of lists
 * of usage samples.
 */
data class LteLast30DaysNetworkUsageUiModel(
    val isLeftArrowEnabled: Boolean,
    val isRightArrowEnabled: Boolean,
    val networkUsageRange: String,
    val totalNetworkUsage: String,
    val last30DaysNetworkUsageHistory: List<List<NetworkUsageSample>>,
)
