package outagesource

import network.outage2.SolleRelMonthlyStatisticsDataModel
import network.outage2.TimeRange

/**
 * Source of the location's outage statistics in a window, grouped per month.
 */
interface SolleRelDataSource {
    suspend fun solleRelMonthlyStats(request: TimeRange): SolleRelMonthlyStatisticsDataModel
}
