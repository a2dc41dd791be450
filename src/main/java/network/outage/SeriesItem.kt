/*
 * Marks a series of Long values as either outage data or an outage-free series, both sharing one
 * field.
 */
package network.outage

sealed class SeriesItem(open val last30DaysTimeSeries: List<Long>) {
    data class SolleRelSeries(override val last30DaysTimeSeries: List<Long>) : SeriesItem(last30DaysTimeSeries)
    data class NoOutageSeries(override val last30DaysTimeSeries: List<Long>) : SeriesItem(last30DaysTimeSeries)
}
