/*
 * Request parameters for usage history: a period offset and a period type.
 */
package app.lte.model

data class LteUsageRequestUiModel(
    val periodOffset: Int,
    val periodType: DataUsageHistoryPeriodType,
)
