package app.lte.model

/**
 * The span of a data usage or speed history: the default (last 30 days) or the yearly view.
 */
sealed class DataUsageHistoryPeriodType {
    object DataUsageHistoryPeriodTypeDefault : DataUsageHistoryPeriodType()

    object Yearly : DataUsageHistoryPeriodType()
}
