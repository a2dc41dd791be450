package sollerel

import android.text.format.DateUtils
import network.outage.DataUsage
import network.outage.MonthlyOutage
import network.outage.SolleRelYearlyGraphUiModel

/**
 * One bar a month of SolleRelHistoryCard's yearly graph, its total outage time, with the axis
 * counted in hours.
 */
class YearlyUiToGraphModelMapper {

    operator fun invoke(monthlyOutages: List<MonthlyOutage>): SolleRelYearlyGraphUiModel =
        if (monthlyOutages.isEmpty()) SolleRelYearlyGraphUiModel.DEFAULT else SolleRelYearlyGraphUiModel(
            dataUsagesSeries = monthlyOutages.mapIndexed { index, month ->
                DataUsage(usage = month.totalOutageMilliseconds, month = index, outageCount = month.outageCount)
            },
            maximumDataUsage = monthlyOutages.maxOf { it.totalOutageMilliseconds },
            labelUnitConversionDivisor = DateUtils.HOUR_IN_MILLIS.toDouble()
        )
}
