package app.lte.model

import app.brarino.LteNetworkYearlyHistoryGraphUiModel

/**
 * A model holding information for last year usage of LTE network.
 * @param isLeftArrowEnabled Indicates if the left arrow is enabled for navigating older usage data.
 * @param isRightArrowEnabled Indicates if the right arrow is enabled for navigating newer usage data.
 * @param usageYear The year for which the usage data is displayed.
 * @param totalUsagePerYear The total LTE network usage for that year.
 * @param yearUsage The yearly LTE network usage details.
 */
data class LteLastYearUsageUiModel(
    val isLeftArrowEnabled: Boolean,
    val isRightArrowEnabled: Boolean,
    val usageYear: String,
    val totalUsagePerYear: String,
    val yearUsage: LteNetworkYearlyHistoryGraphUiModel
)
