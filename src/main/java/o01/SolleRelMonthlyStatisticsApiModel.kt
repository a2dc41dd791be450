/*
 * Pairs the decoded monthly outage records with the date range the statistics cover, as one
 * serializable response.
 */
package o01

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.sollerel.remote.model.SolleRelMonthlyStatisticsApiModel")
data class SolleRelMonthlyStatisticsApiModel(
    val data: Collection<SolleRelMonthlyEventsApiModel>,
    val statsDataRange: SolleRelDateRangeApiModel
)
