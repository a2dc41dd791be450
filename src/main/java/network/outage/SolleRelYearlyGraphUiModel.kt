/*
 * Holds monthly usage values for the yearly chart, with the chart's maximum, a label divisor, and
 * short month labels by default.
 */
package network.outage

import chart.timelabels.TimeRangeLabels

data class SolleRelYearlyGraphUiModel(
    val dataUsagesSeries: List<DataUsage>,
    val maximumDataUsage: Long,
    val labelUnitConversionDivisor: Double,
    val domainLabelGenerator: TimeRangeLabels = TimeRangeLabels.ShortMonths,
) {
    /**
     * This is fixed at construction. It is true when every usage is 0, which includes DEFAULT.
     */
    val hasNoUsage: Boolean = dataUsagesSeries.all { it.usage == 0L }

    companion object {
        /**
         * Twelve zero-usage entries, each with month 0.
         */
        val EMPTY_SERIES = (1..12).map { DataUsage(
            usage = 0,
            month = 0,
        ) }

        val DEFAULT: SolleRelYearlyGraphUiModel = SolleRelYearlyGraphUiModel(
            dataUsagesSeries = EMPTY_SERIES,
            maximumDataUsage = 15L,
            labelUnitConversionDivisor = 0.0
        )
    }
}
