package app.cellular3

import app.brarino.LteNetworkYearlyHistoryGraphUiModel
import app.common.mapper2.UiMapper

/**
 * Turns the monthly LTE usage times of a year (milliseconds, oldest month first) into the yearly
 * graph model; the range labels are shown in hours.
 */
class LteYearGraphMapper : UiMapper<List<Long>, LteNetworkYearlyHistoryGraphUiModel>() {

    override fun mapInput(input: List<Long>): LteNetworkYearlyHistoryGraphUiModel =
        LteNetworkYearlyHistoryGraphUiModel(
            dataUsagesSeries = input,
            maximumDataUsage = input.maxOrNull() ?: 0L,
            labelUnitConversionDivisor = MILLISECONDS_IN_HOUR,
        )

    companion object {
        private const val MILLISECONDS_IN_HOUR = 3_600_000.0
    }
}
