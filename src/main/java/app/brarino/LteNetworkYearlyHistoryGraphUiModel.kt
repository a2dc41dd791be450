/*
 * Holds a year of monthly data usage values for an LTE history graph, deriving twelve month labels
 * and a flat twelve-entry maximum series from the constructor values.
 */
package app.brarino

import chart.timelabels.TimeRangeLabels
import historygraph.HistoryGraphUiModel

data class LteNetworkYearlyHistoryGraphUiModel(
    val dataUsagesSeries: List<Long>,
    val maximumDataUsage: Long,
    val labelUnitConversionDivisor: Double,
    val domainLabelGenerator: TimeRangeLabels = TimeRangeLabels.ShortMonths,
) : HistoryGraphUiModel() {

    val hasDataUsage = dataUsagesSeries.hasDataUsage()
    val domainLabels = domainLabelGenerator.firstLabels(ALL_MONTHS_IN_A_YEAR)
    /**
     * One copy of maximumDataUsage per month, so the default model yields twelve entries of 15.
     */
    val maximumUsages = List(ALL_MONTHS_IN_A_YEAR) { maximumDataUsage }

    /**
     * Hashes only the four constructor properties, multiplying by 31 between each; the derived
     * properties follow from them.
     */
    override fun hashCode(): Int {
        var result = dataUsagesSeries.hashCode()
        result = 31 * result + maximumDataUsage.hashCode()
        result = 31 * result + labelUnitConversionDivisor.hashCode()
        result = 31 * result + domainLabelGenerator.hashCode()
        return result
    }

    companion object {
        private const val ALL_MONTHS_IN_A_YEAR = 12

        val zeroUsages = List(ALL_MONTHS_IN_A_YEAR) { 0L }

        val defaultModel = LteNetworkYearlyHistoryGraphUiModel(
            zeroUsages,
            maximumDataUsage = 15,
            labelUnitConversionDivisor = 0.0,
        )
    }
}
