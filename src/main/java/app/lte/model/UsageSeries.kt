package app.lte.model

/**
 * A series of usage values over time.
 * @param last30DaysTimeSeries [List] of [Long] holding the values of the time series.
 */
sealed class UsageSeries {
    /**
     * Values are read as one Long per time slot; a series counts as empty when every value is
     * zero.
     */
    abstract val last30DaysTimeSeries: List<Long>

    /**
     * Both subclasses expose a MutableList, so callers holding the concrete type can change values
     * after construction.
     */
    data class NoUsageSeries(override val last30DaysTimeSeries: MutableList<Long>) :
        UsageSeries()

    data class NetworkUsageSeries(override val last30DaysTimeSeries: MutableList<Long>) :
        UsageSeries()
}
